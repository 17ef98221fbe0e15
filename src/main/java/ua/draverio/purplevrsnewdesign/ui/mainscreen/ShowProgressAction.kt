/*
 * Action class with no data; unlike the object actions, each instance is distinct.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

class ShowProgressAction : Action()
