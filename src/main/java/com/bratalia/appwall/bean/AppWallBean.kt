/*
 * Holds one app-wall reply: its item data, a message and a status.
 */
package com.bratalia.appwall.bean

data class AppWallBean(val data: AppWallData, val msg: String, val status: Int)
