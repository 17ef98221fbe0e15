/*
 * Adds helpers to ContactItem: one rewrites each number in place through
 * NumberUtil.unformatNumber, and two compare sourceType with the hard-coded marker,
 * case-sensitively, treating null as not hard-coded.
 */
@file:JvmName("ContactItemKt")

package ua.draverio.purplevrsnewdesign.model

import us.dorvobex.core.util.NumberUtil

const val SOURCE_TYPE_PERSONAL="Personal"
const val SOURCE_TYPE_HARD_CODED="Hard Coded"

fun ContactItem.unformatNumbersInContact(){
    if(numbers.isNotEmpty()){
        numbers.forEach { num ->
            num.number = NumberUtil.unformatNumber(num.number)
        }
    }
}

fun ContactItem.isHardcoded():Boolean{
    return  sourceType.equals(SOURCE_TYPE_HARD_CODED)
}

fun ContactItem.isNotHardcoded():Boolean{
    return  !sourceType.equals(SOURCE_TYPE_HARD_CODED)
}
