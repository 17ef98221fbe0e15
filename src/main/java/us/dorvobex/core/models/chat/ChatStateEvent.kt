/*
 * Reports a chat state change, typed by one of the EventType codes, with the messages it concerns,
 * which default to empty.
 */
package us.dorvobex.core.models.chat

data class ChatStateEvent(@EventType val type: Int,
                          val chatMessageList: List<ChatMessage> = listOf()) {
  @Retention(AnnotationRetention.RUNTIME)
  annotation class EventType {
    companion object {
      const val STARTED = 0
      const val FINISHED = 1
      const val IDLE = 2
    }
  }
}
