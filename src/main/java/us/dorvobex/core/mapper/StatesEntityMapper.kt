/*
 * Copies a state's code and name from the network State into a new StateEntity, which carries no
 * user id.
 */
package us.dorvobex.core.mapper

import us.dorvobex.core.database.entity.StateEntity
import us.dorvobex.core.network.model.State

class StatesEntityMapper : Mapper<State, StateEntity>() {

    override fun map(value: State): StateEntity {
        return StateEntity().apply {
            this.code = value.Code
            this.name = value.Name
        }
    }

    override fun reverseMap(value: StateEntity): State {
        return State()
    }
}
