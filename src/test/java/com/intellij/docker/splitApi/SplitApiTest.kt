/*
 * Checks that calls made through the getInstance() of three RPC interfaces reach this object,
 * which implements all three and registers itself for each one when it is built. Plain methods
 * append a text record, and flow methods emit their arguments joined by spaces, then a fixed item.
 */
package com.intellij.docker.splitApi

import com.intellij.platform.project.ProjectId
import com.intellij.platform.rpc.RemoteApiProviderService.register
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals

// Each instance registers itself as the back end.
class SplitApiTest : ComposeApplicationRuntimeRpc, DockerDeferredRuntimeRpc, DockerMainServiceViewContributorRpc {
  /**
   * Each entry is a method word followed by its arguments; for example, startAllServices("r",
   * ProjectId("p")) records "start r p".
   */
  private val calls = mutableListOf<String>()
  private val project = ProjectId("p")

  /**
   * This runs on every construction, and the stub map keeps one entry per interface, so a newer
   * instance replaces the older one.
   */
  init {
    register(ComposeApplicationRuntimeRpc::class, this)
    register(DockerDeferredRuntimeRpc::class, this)
    register(DockerMainServiceViewContributorRpc::class, this)
  }

  override suspend fun startAllServices(runtimeId: String, projectId: ProjectId) { calls += "start $runtimeId ${projectId.id}" }
  override suspend fun getStatusFlow(runtimeId: String, parentServerRuntimeId: String, projectId: ProjectId) =
    flowOf(DockerStatusDto("$runtimeId $parentServerRuntimeId ${projectId.id}"), DockerStatusDto("up"))
  override suspend fun stop(runtimeId: String, projectId: ProjectId) { calls += "stop $runtimeId ${projectId.id}" }
  override suspend fun getJobStatusFlow(runtimeId: String, projectId: ProjectId) =
    flowOf(DockerJobStatusDto("$runtimeId ${projectId.id}"), DockerJobStatusDto("done"))
  override suspend fun connectToKnownDockerServers(projectId: ProjectId) { calls += "connect ${projectId.id}" }
  override suspend fun addDefaultServerAfterServiceViewOpeningIfNeeded() { calls += "add" }

  @Test fun calls() = runBlocking {
    ComposeApplicationRuntimeRpc.getInstance().startAllServices("r", project)
    DockerDeferredRuntimeRpc.getInstance().stop("r", project)
    DockerMainServiceViewContributorRpc.getInstance().connectToKnownDockerServers(project)
    DockerMainServiceViewContributorRpc.getInstance().addDefaultServerAfterServiceViewOpeningIfNeeded()
    assertEquals(listOf("start r p", "stop r p", "connect p", "add"), calls)
  }

  @Test fun statusFlows() = runBlocking {
    val rpc = DockerDeferredRuntimeRpc.getInstance()
    // The first item echoes the arguments: runtime r, parent s and project p give "r s p".
    assertEquals(listOf(DockerStatusDto("r s p"), DockerStatusDto("up")), rpc.getStatusFlow("r", "s", project).toList())
    assertEquals(listOf(DockerJobStatusDto("r p"), DockerJobStatusDto("done")), rpc.getJobStatusFlow("r", project).toList())
  }

  @Test fun laterRegistrationIsResolved() {
    calls()
    // The new instance must receive its own calls; if resolution still returned the earlier
    // object, the new list would stay empty and the assertion would fail.
    SplitApiTest().calls()
  }
}
