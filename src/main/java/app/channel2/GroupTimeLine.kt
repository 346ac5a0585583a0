package app.channel2

// 分组时间轴数据
data class GroupTimeLine(
    val name: String,     // 分组名称
    val startYear: Long,  // 开始年份戳
    val endYear: Long,    // 结束年份戳
    val timeDesc: String, // 时间文案（如 2020–2023）
    val desc: String,      // 事件描述
    val timeAxisList:ArrayList<TimeLineItem>  //时间轴数据列表
)
