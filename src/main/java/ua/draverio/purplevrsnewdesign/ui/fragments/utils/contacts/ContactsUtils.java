/*
 * Filters and orders contact lists for display. sortByRule is the shared ordering step: it splits
 * contacts into those with the rule's key name, those with only the other name, and those with
 * neither, sorts each group in place through filterContacts, and joins the groups in that order.
 * The public methods first pick contacts (all, favourites, name-prefix matches, or names starting
 * with a digit or symbol) and then reuse sortByRule or filterContacts. Rules are 0 first name, 1
 * last name and 2 display name. The comparators keep no state and are held in static fields.
 */
package ua.draverio.purplevrsnewdesign.ui.fragments.utils.contacts;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import ua.draverio.purplevrsnewdesign.model.ContactItem;
import ua.draverio.purplevrsnewdesign.model.Number;

public class ContactsUtils {

    /**
     * The comparators keep no state, so one instance of each serves every call.
     */
    private static CompareByFirstName sCompareByFirstName = new CompareByFirstName();
    private static CompareByLastName sCompareByLastName = new CompareByLastName();
    private static CompareByDisplayName sCompareByDisplayName = new CompareByDisplayName();

    /**
     * The result is a new list, and null items are dropped by sortByRule.
     */
    public static List<ContactItem> retrieveAllContacts(List<ContactItem> contacts, int sortingRule) {
        List<ContactItem> allContactsSorted = new ArrayList<>(contacts);
        allContactsSorted = sortByRule(sortingRule, allContactsSorted);
        return allContactsSorted;
    }

    // Rules: 0 - first name, 1 - last name, 2 - display name
    private static List<ContactItem> sortByRule(int sortingRule, List<ContactItem> contactItems) {
        // There are three buckets: contacts with the key name, contacts with only the other name,
        // and contacts with neither. Example with rule 1: Ann Lee, Bob (no last name) and a
        // nameless contact come out as Ann Lee, then Bob, then the nameless one.
        List<ContactItem> sorted = new ArrayList<>();
        List<ContactItem> withoutSecondName = new ArrayList<>();
        List<ContactItem> otherNumbers = new ArrayList<>();
        for (ContactItem item : contactItems) {
            if (item != null) {
                if (TextUtils.isEmpty(item.getFirstName()) && TextUtils.isEmpty(item.getLastName())) {
                    otherNumbers.add(item);
                } else {
                    // Rule 2 takes the else branch, so display-name sorting still buckets on last
                    // name. A rule outside 0 to 2 leaves the first bucket unsorted, because
                    // filterContacts has no matching case.
                    if (sortingRule == 0) {
                        if (TextUtils.isEmpty(item.getFirstName())) {
                            withoutSecondName.add(item);
                        } else {
                            sorted.add(item);
                        }
                    } else {
                        if (TextUtils.isEmpty(item.getLastName())) {
                            withoutSecondName.add(item);
                        } else {
                            sorted.add(item);
                        }
                    }
                }
            }
        }
        // Each bucket is sorted before the buckets are joined, so bucket order always comes before
        // name order.
        filterContacts(sorted, sortingRule);
        // Contacts missing the key name are sorted by the name they do have: last name for rule 0,
        // first name for rules 1 and 2.
        filterContacts(withoutSecondName, sortingRule == 0 ? 1 : 0);
        sorted.addAll(withoutSecondName);
        // Contacts with neither name are ordered by display name whatever the rule.
        filterContacts(otherNumbers, 2);
        sorted.addAll(otherNumbers);
        return sorted;
    }

    /**
     * Adds a contact once if any of its numbers is marked favourite. The contains check relies on
     * ContactItem.equals. A null element in contacts throws here, whereas sortByRule skips nulls.
     */
    public static List<ContactItem> retrieveFavoriteContacts(List<ContactItem> contacts, int sortingRule) {
        List<ContactItem> favoriteContacts = new ArrayList<>();
        for (ContactItem contact : contacts) {
            if (contact.getNumbers() != null) {
                for (Number number : contact.getNumbers()) {
                    if (number.isFavorite() && !favoriteContacts.contains(contact)) {
                        favoriteContacts.add(contact);
                    }
                }
            }
        }
        favoriteContacts = sortByRule(sortingRule, favoriteContacts);
        return favoriteContacts;
    }

    /**
     * Counts contacts whose first or last name starts with a digit or a symbol. A contact that
     * matches on both names counts once.
     */
    public static int getContactsStartingWithSpecialCharacter(List<ContactItem> allContacts) {
        int count = 0;
        for (ContactItem item : allContacts) {
            if (isFirstCharSpecialCharacterOrNumber(item.getFirstName()) || isFirstCharSpecialCharacterOrNumber(item.getLastName())) {
                count++;
            }
        }
        return count;
    }


    /**
     * Collections.sort is stable and sorts in place, so contacts with equal names keep their input
     * order. Any rule other than 0, 1 or 2 leaves the list unchanged.
     */
    private static void filterContacts(List<ContactItem> contacts, int sortingRule) {
        switch (sortingRule) {
            case 0:
                Collections.sort(contacts, sCompareByFirstName);
                break;
            case 1:
                Collections.sort(contacts, sCompareByLastName);
                break;
            case 2:
                Collections.sort(contacts, sCompareByDisplayName);
                break;
        }
    }

    /**
     * Rule 1 searches last names, and every other rule, including 2, searches first names. The
     * query must be non-null because it is lowercased for each contact.
     */
    public static List<ContactItem> retrieveContactsWhichStartWith(String query, List<ContactItem> contacts, int sortingRule) {
        contacts = new ArrayList<>(contacts);
        List<ContactItem> filteredContacts;
        if (sortingRule != 1) {
            filteredContacts = retrieveContactsWhichFirstNameStartWith(query, contacts);
        } else {
            filteredContacts = retrieveContactsWhichLastNameStartWith(query, contacts);
        }
        return filteredContacts;
    }

    /**
     * First-name prefix matches come first, sorted by first name, followed by contacts with no
     * first name whose last name matches, sorted by last name. Example: query "an" with Anna
     * Smith, Dan Andrews and Anders (last name only) gives Anna Smith, then Anders. Dan is left
     * out because his first name exists and is the only name tested.
     */
    private static List<ContactItem> retrieveContactsWhichFirstNameStartWith(String query, List<ContactItem> allContacts) {
        List<ContactItem> filteredContacts = new ArrayList<>();
        List<ContactItem> withoutFirstName = new ArrayList<>();
        if (allContacts == null) {
            return filteredContacts;
        }
        for (ContactItem contactItem : allContacts) {
            if (contactItem != null) {
                String first = contactItem.getFirstName();
                String last = contactItem.getLastName();
                if (TextUtils.isEmpty(first) && TextUtils.isEmpty(last)) {
                    continue;
                }
                if (first != null && first.toLowerCase().startsWith(query.toLowerCase())) {
                    filteredContacts.add(contactItem);
                }
                // An empty first name here means the last name is non-empty, since nameless
                // contacts were skipped above, so getLastName is not null.
                if (TextUtils.isEmpty(contactItem.getFirstName()) && contactItem.getLastName().toLowerCase().startsWith(query.toLowerCase())) {
                    withoutFirstName.add(contactItem);
                }
            }
        }
        filterContacts(filteredContacts, 0);
        filterContacts(withoutFirstName, 1);
        filteredContacts.addAll(withoutFirstName);
        return filteredContacts;

    }

    /**
     * Mirrors the first-name search: last-name matches sorted by last name, then contacts with no
     * last name whose first name matches, sorted by first name. Null names become empty strings so
     * the prefix tests never see null.
     */
    private static List<ContactItem> retrieveContactsWhichLastNameStartWith(String query, List<ContactItem> allContacts) {
        List<ContactItem> filteredContacts = new ArrayList<>();
        List<ContactItem> withoutLastName = new ArrayList<>();
        if (allContacts == null) {
            return filteredContacts;
        }
        for (ContactItem contactItem : allContacts) {
            if (contactItem != null) {
                String first = contactItem.getFirstName();
                String last = contactItem.getLastName();
                if (TextUtils.isEmpty(first)) {
                    first = "";
                }
                if (TextUtils.isEmpty(last)) {
                    last = "";
                }
                if (TextUtils.isEmpty(first) && TextUtils.isEmpty(last)) {
                    continue;
                }
                // With an empty query, a contact without a last name passes both tests and is
                // added to both lists.
                if (TextUtils.isEmpty(last)) {
                    if (first.toLowerCase().startsWith(query.toLowerCase())) {
                        withoutLastName.add(contactItem);
                    }
                }
                if (last.toLowerCase().startsWith(query.toLowerCase())) {
                    filteredContacts.add(contactItem);
                }
            }
        }
        filterContacts(filteredContacts, 1);
        filterContacts(withoutLastName, 0);
        filteredContacts.addAll(withoutLastName);
        return filteredContacts;
    }

    /**
     * Selects contacts whose key name (last name for rule 1, first name otherwise) starts with a
     * digit or symbol, then orders them with sortByRule. A ConcurrentModificationException during
     * iteration yields an empty list.
     */
    public static List<ContactItem> retrieveContactsWithNumberName(List<ContactItem> allContacts, int sortingRule) {
        try {
            LinkedList<ContactItem> filteredContacts = new LinkedList<>();
            List<ContactItem> modifiedContacts = new ArrayList<>();
            // Maps each server id to the original contact. The stripped copies only supply lookup
            // ids, so the returned list holds the original objects. Two contacts with the same
            // server id collapse to the later one, which then appears once per duplicate.
            Map<Long, ContactItem> contacts = new TreeMap<>();

            if (sortingRule != 1) {
                for (ContactItem contactItem : allContacts) {
                    if (isFirstCharSpecialCharacterOrNumber(contactItem.getFirstName())) {
                        ContactItem contact = modifyContact(contactItem);
                        contacts.put(contact.getServerId(), contactItem);
                        modifiedContacts.add(contact);
                    }
                }
            } else {
                for (ContactItem contactItem : allContacts) {
                    if (isFirstCharSpecialCharacterOrNumber(contactItem.getLastName())) {
                        ContactItem contact = modifyContact(contactItem);
                        contacts.put(contact.getServerId(), contactItem);
                        modifiedContacts.add(contact);
                    }
                }
            }


            for (ContactItem contactItem : modifiedContacts) {
                filteredContacts.add(contacts.get(contactItem.getServerId()));
            }

            return sortByRule(sortingRule, filteredContacts);
        } catch (ConcurrentModificationException e) {
            return new ArrayList<>();
        }
    }


    /**
     * True when the first character is neither whitespace nor a word character, or is a digit. So
     * "#team" and "7eleven" match, while "_x" and "Ann" do not. Java's default \w is ASCII-only,
     * so a leading "é" also matches. Null or empty input gives false.
     */
    private static boolean isFirstCharSpecialCharacterOrNumber(String string) {
        return !TextUtils.isEmpty(string) && (String.valueOf(string.charAt(0)).matches("[^\\s\\w]*") || String.valueOf(string.charAt(0)).matches("^(\\d+)$"));
    }

    /**
     * Copies the contact with names stripped to ASCII letters and gives the copy a new numbers
     * list holding the same elements. A null numbers list becomes an empty one.
     */
    private static ContactItem modifyContact(ContactItem contactItem) {
        return contactItem.copy(contactItem.getId(), contactItem.getServerId(), contactItem.getUserId(), validateSimpleStrings(contactItem.getFirstName()),
                validateSimpleStrings(contactItem.getLastName()), contactItem.getContactImage(), contactItem.getVcoPreference(),
                contactItem.getLanguage(), contactItem.getSourceType(),
                contactItem.getNumbers() != null ? new ArrayList<Number>(contactItem.getNumbers()) : new ArrayList<Number>(),
                contactItem.getAvatarHashCode(), contactItem.isFavourite());
    }

    /**
     * Removes every run of non-letters, so "O'Neil 2" becomes "ONeil". Null or empty input yields
     * an empty string.
     */
    private static String validateSimpleStrings(String toValidate) {
        return !TextUtils.isEmpty(toValidate) ? toValidate.replaceAll("[^A-Za-z]+", "") : "";
    }

    /**
     * Orders by lowercased first name, and a null name sorts first; o1 is checked before o2.
     * Example: "bob" against "Alice" compares "bob" with "alice" and returns a positive value.
     */
    private static class CompareByFirstName implements Comparator<ContactItem> {

        @Override
        public int compare(ContactItem o1, ContactItem o2) {
            String firstName = o1.getFirstName();
            if (firstName == null) {
                return -1;
            }
            String firstName1 = o2.getFirstName();
            if (firstName1 == null) {
                return 1;
            }
            return firstName.toLowerCase().compareTo(firstName1.toLowerCase());
        }
    }

    /**
     * Same scheme as the first-name comparator, applied to last names.
     */
    private static class CompareByLastName implements Comparator<ContactItem> {

        @Override
        public int compare(ContactItem o1, ContactItem o2) {
            String lastName = o1.getLastName();
            if (lastName == null) {
                return -1;
            }
            String lastName1 = o2.getLastName();
            if (lastName1 == null) {
                return 1;
            }
            return lastName.toLowerCase().compareTo(lastName1.toLowerCase());
        }

    }

    /**
     * Same scheme again, applied to display names.
     */
    private static class CompareByDisplayName implements Comparator<ContactItem> {

        @Override
        public int compare(ContactItem o1, ContactItem o2) {
            String displayName2 = o1.getDisplayName();
            if (displayName2 == null) {
                return -1;
            }
            String displayName3 = o2.getDisplayName();
            if (displayName3 == null) {
                return 1;
            }
            return displayName2.toLowerCase().compareTo(displayName3.toLowerCase());

        }

    }

}
