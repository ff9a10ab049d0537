/*
 * Serializable title with dec as a single String instead of a list of lines.
 */
package oms.mmc.liba_name.bean

import java.io.Serializable

data class NameCommonTitleStringDecAnalysisBean(var title: String, var dec: String) : Serializable
