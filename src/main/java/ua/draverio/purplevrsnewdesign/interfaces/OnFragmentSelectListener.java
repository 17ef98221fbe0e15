/*
 * Navigation callbacks a fragment host implements so fragments can request screens: home, contact
 * editing, accounts, purple mail, video playback and call history.
 */
package ua.draverio.purplevrsnewdesign.interfaces;

import ua.draverio.purplevrsnewdesign.model.ContactItem;
import ua.draverio.purplevrsnewdesign.model.PurpleMailItem;

public interface OnFragmentSelectListener {
    void onHomeScreenSelected();
    void onEditContactSelected(long contactId);
    void onAddNewContactSelected();
    void onAddNewSuppressContactSelected(ContactItem item);
    /**
     * Takes both the ID of the existing contact and the item whose data is to be added to it.
     */
    void onAddToExistingContact(long contactId, ContactItem item);
    void onOpenAccountsList();
    void onShowPurpleMail();
    void onShowVideo(PurpleMailItem purpleMailItem);
    void onShowCallHistory();
}
