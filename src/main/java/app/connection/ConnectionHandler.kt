/*
 * Passes a connection's payload to deliver, but only when that connection is also a PayloadHolder;
 * any other connection is ignored.
 */
package app.connection

import app.channel.PayloadHolder
import app.transport.Connection
import app.payload.Payload

interface ConnectionHandler {
    fun handleConnection(connection: Connection) {
        if (connection is PayloadHolder) {
            deliver(connection.payload)
        }
    }
    fun deliver(payload: Payload)
}
