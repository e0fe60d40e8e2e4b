/*
 * Supplies four string constants. Each one is made on first access by calling a provider object
 * that implements () -> String. The lazy delegate caches the result, so each provider runs at most
 * once.
 */
package com.galvovia.theaifittingroom.data.constant

object LazyConstants {
    /**
     * AppIdProvider() calls the object's invoke, so this property is typed String and not a
     * provider.
     */
    val appIdKey by lazy { AppIdProvider() }

    val firstKey by lazy { FirstIdProvider() }

    val thirdKey by lazy { ThirdIdProvider() }

    // 获取空字符串
    val emptyValue by lazy { EmptyValueProvider() }

    object AppIdProvider : () -> String {
        override fun invoke(): String {
            return "YOUR_PLACEMENT_ID_1"
        }
    }

    object FirstIdProvider : () -> String {
        override fun invoke(): String {
            return "YOUR_PLACEMENT_ID_2"
        }
    }

    object ThirdIdProvider : () -> String {
        override fun invoke(): String {
            return "YOUR_PLACEMENT_ID_3"
        }
    }

    object EmptyValueProvider : () -> String {
        override fun invoke(): String {
            return ""
        }
    }
}
