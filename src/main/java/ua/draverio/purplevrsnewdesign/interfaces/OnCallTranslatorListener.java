/*
 * Callback that asks for a translator to be added by ID.
 */
package ua.draverio.purplevrsnewdesign.interfaces;

public interface OnCallTranslatorListener {
    void addTranslator(String translatorId);
}
