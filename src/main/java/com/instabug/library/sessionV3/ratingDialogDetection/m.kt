/*
 * Runs task only when ratingDialogDetectionConfigs.a() and sessionConfigurations.j() both hold,
 * read at run time: b of 0 runs it inline, and other values pass p(6, task) to PoolProvider.p.
 */
package com.instabug.library.sessionV3.ratingDialogDetection

import com.instabug.bganr.p
import com.instabug.library.util.threading.PoolProvider

internal class m(private val c: k,private val task: () -> Unit,private val b:Int) : Runnable{
    override fun run() {
        val enabled= c.ratingDialogDetectionConfigs.a() && c.sessionConfigurations.j()
        when(b){
            0 ->{
                if(enabled){
                    task()
                }
            }
            else ->{
                if(enabled){
                    PoolProvider.p(p(6, task))
                }
            }
        }
    }
}
