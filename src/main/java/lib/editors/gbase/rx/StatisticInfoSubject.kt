/*
 * Carries StatisticInfo values through BaseFlowSubject, adding no members of its own.
 */
package lib.editors.gbase.rx

import lib.editors.base.data.StatisticInfo

class StatisticInfoSubject : BaseFlowSubject<StatisticInfo>()
