package us.dorvobex.sdk.service;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Objects;
import java.util.Vector;

/**
 * Library loader for external native libraries.
 */
public final class LibraryLoader
{
    /**
     * Tag shared by every log line this loader writes, so load progress can be filtered in logcat.
     */
    private static final String LOG_TAG = "XyclopsSDK Libraries";

    /**
     * One entry per requested name, in constructor order; loading follows this order, so
     * dependencies must come first in the array.
     */
    private final Vector<LibraryStatus> mLibraries = new Vector<>();


    /**
     * Only Loaded counts as loaded; every other state, including UnsatisfiedLink, makes
     * areAllLibrariesLoaded() return false.
     */
    private enum Status
    {
        NotTried,       // not tried yet
        Failed,         // tried and failed
        UnsatisfiedLink,// initially loaded but then marked by caller to be unsatisfiedLink
        Loaded          // tried and succeeded
    }

    /**
     * Pairs a library name with the outcome of its last load attempt.
     */
    private static class LibraryStatus
    {
        final String mLibrary;

        Status mStatus = Status.NotTried;

        LibraryStatus(final String theLibraryToLoad)
        {
            mLibrary = theLibraryToLoad;
        }

        boolean isLoaded()
        {
            return mStatus != null && mStatus == Status.Loaded;
        }

        @NonNull
        @Override
        public String toString()
        {
            return mLibrary + "=" + (mStatus == null ? "!Error!" : mStatus.toString());
        }
    }


    /**
     * Default constructor, initialises the list of libraries to load.
     *
     * @param theLibrariesToLoad the libraries to be loaded
     */
    public LibraryLoader(final @NonNull String... theLibrariesToLoad)
    {
        // Duplicate names produce separate entries, each loaded and counted on its own.
        for (var name : theLibrariesToLoad)
            mLibraries.add(new LibraryStatus(name));
    }


    /**
     * Finds the library using the LibraryName and returns the LibraryStatus.
     *
     * @param theLibraryName the library name
     * @return the LibraryStatus, or null if not found
     */
    private LibraryStatus findLibrary(final @NonNull String theLibraryName)
    {
        // Linear search; returns the first entry with a matching name, so a duplicate later in the
        // list is never found here.
        for (var entry : mLibraries)
            if (Objects.equals(entry.mLibrary, theLibraryName))
                return entry;
        return null;
    }

    /**
     * Marks a loaded library as not having resolved JNI.
     *
     * @param theLibraryName the library name
     */
    public LibraryLoader markLibraryAsUnsatisfiedLink(final @NonNull String theLibraryName)
    {
        var lib = findLibrary(theLibraryName);
        // Only a Loaded entry is downgraded; NotTried or Failed entries and unknown names are left
        // as they are.
        if (lib != null && lib.mStatus == Status.Loaded)
            lib.mStatus = Status.UnsatisfiedLink;
        // Returns this so calls can be chained.
        return this;
    }

    public boolean isLoaded(final @NonNull String theLibraryName)
    {
        var lib = findLibrary(theLibraryName);
        return lib != null && lib.isLoaded();
    }

    /**
     * Returns the number of libraries loaded.
     */
    public int countLibrariesLoaded()
    {
        int countLibs = 0;

        // Counts Loaded only, so UnsatisfiedLink entries are not included.
        for (var library : mLibraries)
            if (library != null && library.mStatus == Status.Loaded)
                countLibs++;
        return countLibs;
    }

    /**
     * Returns the number of libraries that should be loaded.
     */
    public int countTotalLibraries()
    {
        return mLibraries.size();
    }

    public boolean areAllLibrariesLoaded()
    {
        // An empty list gives true, since no entry is found that is not Loaded.
        for (var library : mLibraries)
            if (library != null && library.mStatus != Status.Loaded)
                return false;
        return true;
    }

    /**
     * Loads all libraries, updating the status as it goes.
     *
     * @return this loader
     */
    public LibraryLoader loadAllLibraries()
    {
        int loadedLibs = 0;

        for (var library : mLibraries)
        {
            try
            {
                Log.d(LOG_TAG, "loadLibrary('" + library.mLibrary + "')..");
                // Throwable is caught below because a failed load throws UnsatisfiedLinkError, an
                // Error rather than an Exception.
                System.loadLibrary(library.mLibrary);
                Log.i(LOG_TAG, "loadLibrary('" + library.mLibrary + "') loaded");
                library.mStatus = Status.Loaded;
                loadedLibs++;
            }
            catch (Throwable t)
            {
                Log.e(LOG_TAG, "loadLibrary('" + library.mLibrary + "') FAILED");
                t.printStackTrace();
                // A failure is recorded and the loop goes on, so later libraries are still tried.
                library.mStatus = Status.Failed;
            }
        }
        // Logged at error level when any load failed, e.g. 2 of 3 loaded.
        if (loadedLibs == countTotalLibraries())
            Log.i(LOG_TAG, "Loaded " + loadedLibs + " of " + countTotalLibraries() + " libraries");
        else
            Log.e(LOG_TAG, "Loaded " + loadedLibs + " of " + countTotalLibraries() + " libraries");

        return this;
    }


    /**
     * Returns a string representation of the library loader.
     *
     * @return a string representation of the object.
     */
    @NonNull @Override
    public String toString()
    {
        var sb = new StringBuilder();

        sb.append("LibraryLoader{");
        var isFirst = true;
        for (var library : mLibraries)
        {
            if (isFirst)
                isFirst = false;
            else
                sb.append(',');
            sb.append(library);
        }
        sb.append('}');
        return sb.toString();
    }
}
