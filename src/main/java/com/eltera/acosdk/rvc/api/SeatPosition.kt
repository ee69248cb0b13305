/*
 * Lists seat positions over three rows, plus an All value.
 */
package com.eltera.acosdk.rvc.api

enum class SeatPosition {
    Driver,
    Passenger,
    LeftOfSecondRow,
    MiddleSecondRow,
    RightOfSecondRow,
    LeftOfThirdRow,
    MiddleOfThirdRow,
    RightOfThirdRow,
    All
}
