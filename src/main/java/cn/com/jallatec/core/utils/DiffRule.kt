/*
 * Lets list items compare identity and report changes as a Bundle payload.
 */
package cn.com.jallatec.core.utils

import android.os.Bundle

interface DiffRule {

    fun itemTheSame(item: DiffRule): Boolean

    fun diffPayLoad(item: DiffRule): Bundle
}
