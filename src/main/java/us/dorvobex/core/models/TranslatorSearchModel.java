/*
 * Holds one row for a translator search result: a display name, a phone number, an int header
 * value and the object the row was built from, all set in the constructor and changeable through
 * setters.
 */
package us.dorvobex.core.models;

@Deprecated
public class TranslatorSearchModel {
    private String name;
    private String phone;
    private int header;
    /**
     * Typed as Object, so callers must cast it back to the type they stored.
     */
    private Object parentSearchObj;

    public TranslatorSearchModel(String name, String phone, int header, Object parentSearchObj) {
        this.name = name;
        this.phone = phone;
        this.header = header;
        this.parentSearchObj = parentSearchObj;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getHeader() {
        return header;
    }

    public void setHeader(int header) {
        this.header = header;
    }

    public Object getParentSearchObj() {
        return parentSearchObj;
    }

    public void setParentSearchObj(Object parentSearchObj) {
        this.parentSearchObj = parentSearchObj;
    }
}
