/*
 * Declares a three-value enum, DAY, MIN and SEC, carrying no further data.
 */
package com.galvovia.theaifittingroom.data.bean.time_picker

enum class TimeAccuracy {
    DAY, MIN, SEC
}
