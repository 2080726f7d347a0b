// Stand-in for the IDE host's id of an open project.
package com.intellij.platform.project

data class ProjectId(val id: String)
