/*
 * Wraps one Docker status string; as a data class it compares by value.
 */
package com.intellij.docker.splitApi

data class DockerStatusDto(val status: String)
