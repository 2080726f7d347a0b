/*
 * Wraps one job status string; as a data class it compares by value.
 */
package com.intellij.docker.splitApi

data class DockerJobStatusDto(val status: String)
