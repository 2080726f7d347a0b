/*
 * Remote API for the main Docker contribution to the service view. Callers resolve it with
 * getInstance, then ask the other side to connect known servers or to add a default server.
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
interface DockerMainServiceViewContributorRpc : RemoteApi<Unit> {
  /**
   * The connection request is made per project, identified by its ProjectId.
   */
  suspend fun connectToKnownDockerServers(projectId: ProjectId)

  /**
   * Unlike the other call, this takes no project id. The implementation, not the caller, decides
   * whether a server is needed.
   */
  suspend fun addDefaultServerAfterServiceViewOpeningIfNeeded()

  companion object {
    suspend fun getInstance(): DockerMainServiceViewContributorRpc {
      return RemoteApiProviderService.resolve(remoteApiDescriptor<DockerMainServiceViewContributorRpc>())
    }
  }
}
