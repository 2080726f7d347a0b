/*
 * Defines a remote API for a deferred Docker runtime, which is identified by a string id within a
 * project. Callers watch its status and job status as flows and can stop it. They obtain the proxy
 * through getInstance before calling any method.
 */
package com.intellij.docker.splitApi

import com.intellij.platform.project.ProjectId
import com.intellij.platform.rpc.RemoteApiProviderService
import fleet.rpc.RemoteApi
import fleet.rpc.Rpc
import fleet.rpc.remoteApiDescriptor
import kotlinx.coroutines.flow.Flow
import org.jetbrains.annotations.ApiStatus

@Rpc
@ApiStatus.Internal
interface DockerDeferredRuntimeRpc : RemoteApi<Unit> {
  /**
   * The status is scoped by both this runtime's id and the id of its parent server runtime.
   */
  suspend fun getStatusFlow(runtimeId: String, parentServerRuntimeId: String, projectId: ProjectId): Flow<DockerStatusDto>

  suspend fun stop(runtimeId: String, projectId: ProjectId)
  /**
   * This returns a stream of job status values rather than a single result, so callers collect it
   * over time.
   */
  suspend fun getJobStatusFlow(runtimeId: String, projectId: ProjectId): Flow<DockerJobStatusDto>

  companion object {
    suspend fun getInstance(): DockerDeferredRuntimeRpc {
      return RemoteApiProviderService.resolve(remoteApiDescriptor<DockerDeferredRuntimeRpc>())
    }
  }
}
