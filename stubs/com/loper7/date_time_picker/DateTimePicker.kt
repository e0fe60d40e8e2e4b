/*
 * Stand-in for the date-time picker view (com.loper7, not served by any registry here): the view
 * class that dialog_date_select's binding names; nothing reads a date from it.
 */
package com.loper7.date_time_picker

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * This view is empty and draws nothing, unlike the library's picker, which shows wheels to pick a
 * date and time.
 */
class DateTimePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
