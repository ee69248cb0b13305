package cn.com.jallatec.rvc

import kotlinx.coroutines.Job

/**
 * Record of a running remote task with its session and service ids
 */
data class RemoteTask(var job: Job, var sessionId: String, var serviceId: String)
