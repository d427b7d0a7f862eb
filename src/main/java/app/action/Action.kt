/*
 * Defines a runnable action plus a factory that builds one from a ResultTarget and an
 * ActionResult; the DEFAULT factory produces ResultDispatcher instances.
 */
package app.action

import app.result.ActionResult

/**
 * 一个通用的操作接口，它定义操作执行的主要入口点。
 */
interface Action {

    /**
     * 创建操作的工厂接口。
     */
    fun interface ActionFactory {

        /**
         * 创建一个动作实例
         */
        fun create(
            handler: ResultTarget,
            state: ActionResult,
        ): Action

        companion object {
            /**
             * 默认操作工厂。
             */
            @JvmField
            val DEFAULT: ActionFactory = ResultDispatcher.Factory()
        }
    }

    /**
     * 主要执行入口点
     */
    fun run()
}
