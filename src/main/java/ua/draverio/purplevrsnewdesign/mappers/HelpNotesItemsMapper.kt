/*
 * Copies a network help-note message into a UI item. The fields are content, Spanish content,
 * message type, name, Spanish name and purpose, in that constructor order. reverseMap always
 * throws.
 */
package ua.draverio.purplevrsnewdesign.mappers

import ua.draverio.purplevrsnewdesign.model.HelpNotesItem

import us.dorvobex.core.mapper.Mapper
import us.dorvobex.core.network.model.Message

class HelpNotesItemsMapper : Mapper<Message, HelpNotesItem>() {


  override fun map(value: Message): HelpNotesItem {

      val helpNotesItem =
          HelpNotesItem(value.content, value.contentSpanish, value.messageType, value.name,
              value.nameSpanish, value.purpose)
    return helpNotesItem
  }

  override fun reverseMap(value: HelpNotesItem): Message {
    throw UnsupportedOperationException("Here we have unidirectional flow and don't need revers map.")
  }
}
