/*
 * Declares an internal RPC contract for asking the other side to start the docker-compose services
 * of a runtime in a project. getInstance resolves the remote proxy for it.
 */
package com.intellij.docker.splitApi

import com.intellij.platform.project.ProjectId
import com.intellij.platform.rpc.RemoteApiProviderService
import fleet.rpc.RemoteApi
import fleet.rpc.Rpc
import fleet.rpc.remoteApiDescriptor
import org.jetbrains.annotations.ApiStatus

@Rpc
@ApiStatus.Internal
interface ComposeApplicationRuntimeRpc : RemoteApi<Unit> {
  /**
   * Start all docker-compose services
   */
  suspend fun startAllServices(runtimeId: String, projectId: ProjectId)

  companion object {
    suspend fun getInstance(): ComposeApplicationRuntimeRpc {
      // RemoteApiProviderService is resolved with the descriptor generated for this interface, so
      // calls on the returned object run remotely.
      return RemoteApiProviderService.resolve(remoteApiDescriptor<ComposeApplicationRuntimeRpc>())
    }
  }
}
