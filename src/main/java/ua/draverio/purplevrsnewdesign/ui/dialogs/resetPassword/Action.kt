/*
 * Sealed base type for the commands that ResetPasswordDialog dispatches in its when block.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.resetPassword

sealed class Action
