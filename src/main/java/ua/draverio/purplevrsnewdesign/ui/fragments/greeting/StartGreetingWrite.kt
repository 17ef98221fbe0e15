/*
 * Action carrying the prepared service call for recording a greeting.
 */
package ua.draverio.purplevrsnewdesign.ui.fragments.greeting

import ua.draverio.purplevrsnewdesign.model.CallInfo

class StartGreetingWrite(val callInfo: CallInfo) : Action()
