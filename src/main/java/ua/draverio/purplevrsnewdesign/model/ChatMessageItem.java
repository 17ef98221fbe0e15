/*
 * Holds one chat message: an id, its text, start and end times, and flags for incoming, finished
 * and read. There are no setters, so every value is fixed by the constructor.
 */
package ua.draverio.purplevrsnewdesign.model;

public class ChatMessageItem {

    private long mId;
    private String mMessage;
    private long mStartTime;
    private long mEndTime;
    private boolean isIncomingMessage;
    private boolean isFinished;
    private boolean isRead;

    public ChatMessageItem(long id, String message, long startTime, long endTime, boolean isIncomingMessage, boolean isFinished, boolean isRead) {
        mId = id;
        mMessage = message;
        mStartTime = startTime;
        mEndTime = endTime;
        this.isIncomingMessage = isIncomingMessage;
        this.isFinished = isFinished;
        this.isRead = isRead;
    }

    public long getId() {
        return mId;
    }

    public String getMessage() {
        return mMessage;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public boolean isIncomingMessage() {
        return isIncomingMessage;
    }

    public boolean isFinished() {
        return isFinished;
    }

    public boolean isRead() {
        return isRead;
    }

    /**
     * Returns the message text. When the text is null it falls back to Object's
     * class-name-and-hash string, so the result is never null.
     */
    @Override
    public String toString() {
        if (mMessage == null) {
            return super.toString();
        }
        return mMessage;
    }
}
