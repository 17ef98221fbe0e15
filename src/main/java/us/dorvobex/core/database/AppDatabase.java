/*
 * Declares the app's Room database as an abstract class that hands out one data access object per
 * stored entity group: users, settings, contacts, call history, addresses, mail, places, states,
 * devices and numbers. Callers obtain a DAO from a concrete database instance and run their
 * queries through it. The concrete subclass supplies each getter. CallingDevicesDao_Impl, which is
 * constructed with a RoomDatabase, is one such DAO implementation.
 */
package us.dorvobex.core.database;

import androidx.room.RoomDatabase;

import us.dorvobex.core.database.dao.BlockedNumbersDao;
import us.dorvobex.core.database.dao.CallHistoryDao;
import us.dorvobex.core.database.dao.CallingDevicesDao;
import us.dorvobex.core.database.dao.ContactDao;
import us.dorvobex.core.database.dao.E911AddressDao;
import us.dorvobex.core.database.dao.GooglePlaceDao;
import us.dorvobex.core.database.dao.IMAddressDao;
import us.dorvobex.core.database.dao.ITRSCallGroupDao;
import us.dorvobex.core.database.dao.PrisonInfoDao;
import us.dorvobex.core.database.dao.PurpleMailDao;
import us.dorvobex.core.database.dao.StatesDao;
import us.dorvobex.core.database.dao.TenDigitNumberDao;
import us.dorvobex.core.database.dao.UserDao;
import us.dorvobex.core.database.dao.UserSettingsDao;
import us.dorvobex.core.database.dao.V2VDastinationDao;

/**
 * Every getter is abstract, so this class cannot be instantiated directly. An implementing
 * subclass must provide all fifteen DAOs.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract UserDao getUserDao();

    public abstract UserSettingsDao getUserSettingsDao();

    public abstract ContactDao getContactDao();

    public abstract CallHistoryDao getCallHistoryDao();

    public abstract ITRSCallGroupDao getITRSCallGroupDao();

    public abstract IMAddressDao getIMAddressDao();

    public abstract E911AddressDao getE911AddressDao();

    public abstract PrisonInfoDao getPrisonInfoDao();

    public abstract BlockedNumbersDao getBlockedNumbersDao();

    public abstract PurpleMailDao getPurpleMailDao();

    public abstract GooglePlaceDao getGooglePlaceDao();

    public abstract StatesDao getStatesDao();

    public abstract V2VDastinationDao getV2VDastinationDao();

    /**
     * Its implementation runs every calling_device query and transaction on this same database.
     */
    public abstract CallingDevicesDao getCallingDevicesDao();

    public abstract TenDigitNumberDao getTenDigitNumberDao();
}
