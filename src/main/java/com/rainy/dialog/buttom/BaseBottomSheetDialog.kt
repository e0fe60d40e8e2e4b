package com.rainy.dialog.buttom

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the maker's bottom sheet dialogs. A fragment: a Kotlin subclass of BottomSheetDialog
 * does not compile against androidx.activity 1.6.0's ComponentDialog with lifecycle 2.6.1.
 */
open class BaseBottomSheetDialog : BottomSheetDialogFragment()
