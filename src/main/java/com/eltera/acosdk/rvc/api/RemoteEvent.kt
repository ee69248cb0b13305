/*
 * Models the lifecycle of a remote command as a sealed set of event types, from start through
 * sending and progress to completion, error, warning or timeout. Each variant carries the command
 * it concerns, plus an optional task id and message that default to empty strings.
 */
package com.eltera.acosdk.rvc.api

/**
 * Each subclass overrides command with its own constructor property, so equals, hashCode and copy
 * include it.
 */
sealed class RemoteEvent(open val command:Command){
    data class CommandStart(
        override val command:Command,
        val taskId: String =""
    ):RemoteEvent(command)

    data class SentToTBox(
        override val command: Command,
        val taskId:String ="",
        val message: String =""
    ):RemoteEvent(command)

    data class SentToService(
        override val command: Command,
        val taskId:String ="",
    ):RemoteEvent(command)

    data class TaskInProgress(
        override val command:Command,
        val taskId:String ="",
        val message: String =""
    ):RemoteEvent(command)


    data class EngineStared(
        override val command:Command,
        val taskId:String ="",
        val message: String =""
    ):RemoteEvent(command)

    /**
     * Only Error carries a numeric code, which defaults to 0 when none is given.
     */
    data class Error(
        override val command:Command,
        val taskId:String ="",
        val code:Int =0,
        val message: String =""
    ):RemoteEvent(command)

    data class Warning(
        override val command:Command,
        val taskId:String ="",
        val message: String =""
    ):RemoteEvent(command)

    data class Complete(
        override val command:Command,
        val taskId:String ="",
        val message: String =""
    ):RemoteEvent(command)

    /**
     * A Timeout can be built without a task id, which then stays as the empty default.
     */
    data class Timeout(
        override val command:Command,
        val taskId:String ="",
        val message: String =""
    ):RemoteEvent(command)

}
