/*
 * Declares a three-value enum with no fields or methods of its own.
 */
package com.galvovia.theaifittingroom.data.bean.time_picker

enum class Direction {
    ALL, BEFORE, AFTER
}
