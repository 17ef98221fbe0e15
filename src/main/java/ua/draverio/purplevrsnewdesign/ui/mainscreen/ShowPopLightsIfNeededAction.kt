/*
 * Action that carries the pop-light feature state flag to its handler.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

class ShowPopLightsIfNeededAction(val popLightFeatureState: Boolean) : Action()
