// Stand-in for the IDE host's RPC service.
package com.intellij.platform.rpc

import kotlin.reflect.KClass

object RemoteApiProviderService {
  private val implementations = mutableMapOf<KClass<*>, Any>()

  fun <A : Any> register(descriptor: KClass<A>, implementation: A) { implementations[descriptor] = implementation }

  fun <A : Any> resolve(descriptor: KClass<A>): A =
    descriptor.java.cast(implementations[descriptor] ?: error("No implementation of ${descriptor.qualifiedName}"))
}
