/*
 * Maps phone number type IDs to display names, in Spanish when the default locale language is es
 * and in English otherwise, and maps names back to IDs or list positions. Every lookup calls
 * getNTList, which rebuilds one shared static list, so results follow the locale at call time.
 */
package us.dorvobex.core.util;

import java.util.ArrayList;
import java.util.Locale;

@Deprecated
public class NumberTypes {
    /**
     * An inner, non-static class, so each instance needs an enclosing NumberTypes; getNTList
     * creates one for that.
     */
    @Deprecated
    public class NumberTM {
        int typeID;

        @Override
        public String toString() {
            return getLongname();
        }
        String longname;

        public NumberTM(int typeNum, String typeName) {
            super();
            this.typeID = typeNum;
            this.longname = typeName;
        }

        public int getTypeID() {
            return typeID;
        }
        public void setTypeID(int i) {
            this.typeID= i;
        }
        public String getLongname() {
            return longname;
        }
        public void setLongname(String longname) {
            this.longname = longname;
        }
    }
    /**
     * Unknown IDs, including 4, give an empty string.
     */
    public static String IDToLongname(int someID){
        for(NumberTypes.NumberTM tm: NumberTypes.getNTList()){
            if(tm.getTypeID()==someID){
                return tm.getLongname();
            }
        }
        return "";
    }
    /**
     * Matching is exact and in the current language: "Work" gives 1 in English but -1 under
     * Spanish, where the entry is "Trabajo".
     */
    public static int LongToID(String longname){
        for(NumberTypes.NumberTM tm: NumberTypes.getNTList()){
            if(tm.getLongname().equals(longname)){
                return tm.getTypeID();
            }
        }
        return -1;
    }
    /**
     * Returns a list position, not an ID. Since ID 4 is absent, the two part after the third
     * entry, so "Personal" gives index 3 but ID 5.
     */
    public static int LongToIndex(String longname){
        int ctr = 0;
        for(NumberTypes.NumberTM tm: NumberTypes.getNTList()){
            if(tm.getLongname().equals(longname)){
                return ctr;
            }
            ctr++;
        }
        return -1;
    }

    public static ArrayList<NumberTypes.NumberTM> list;
    /**
     * Clears and refills the same list object on each call, so a list returned earlier changes its
     * contents after the next call.
     */
    public static ArrayList<NumberTypes.NumberTM> getNTList(){
        if (NumberTypes.list==null) {
            NumberTypes.list=new ArrayList<>();
        } else {
            NumberTypes.list.clear();
        }

        NumberTypes nt = new NumberTypes();
                String lang = Locale.getDefault().getLanguage();
                if (lang.equals("es")) {
            NumberTypes.list.add(nt.new NumberTM(1, "Trabajo"));
            NumberTypes.list.add(nt.new NumberTM(2, "Hogar"));
            NumberTypes.list.add(nt.new NumberTM(3, "Movil"));
            NumberTypes.list.add(nt.new NumberTM(5, "Personal"));
            NumberTypes.list.add(nt.new NumberTM(6, "Localizador"));
            NumberTypes.list.add(nt.new NumberTM(7, "Principal"));
            NumberTypes.list.add(nt.new NumberTM(8, "Fax Hogar"));
            NumberTypes.list.add(nt.new NumberTM(9, "Fax Trabajo"));
            NumberTypes.list.add(nt.new NumberTM(10, "Otro"));
        }
        else{
            NumberTypes.list.add(nt.new NumberTM(1, "Work"));
            NumberTypes.list.add(nt.new NumberTM(2, "Home"));
            NumberTypes.list.add(nt.new NumberTM(3, "Mobile"));
            NumberTypes.list.add(nt.new NumberTM(5, "Personal"));
            NumberTypes.list.add(nt.new NumberTM(6, "Pager"));
            NumberTypes.list.add(nt.new NumberTM(7, "Main"));
            NumberTypes.list.add(nt.new NumberTM(8, "Fax Home"));
            NumberTypes.list.add(nt.new NumberTM(9, "Fax Work"));
            NumberTypes.list.add(nt.new NumberTM(10, "Other"));
        }

        return NumberTypes.list;
    }
}
