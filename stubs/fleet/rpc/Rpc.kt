// Stand-in for the IDE host's RPC layer.
package fleet.rpc

annotation class Rpc

interface RemoteApi<Metadata>

inline fun <reified A : RemoteApi<*>> remoteApiDescriptor() = A::class
