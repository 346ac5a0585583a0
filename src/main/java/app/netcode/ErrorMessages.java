/*
 * Maps integer result codes to Chinese user-facing messages in one static SparseArray filled once
 * when the class loads. Negative codes cover request-level failures, 0 is the unknown-error
 * fallback and 200 is success. Codes 600 and up are server-reported conditions grouped by feature.
 * Callers reach the table either through the static field or through getMessages on the shared
 * instance, and both give the same map. Looking up a code that was never put returns null from
 * SparseArray.get, so callers need their own fallback, for example the entry at 0.
 */
package app.netcode;

import android.util.SparseArray;

import app.annotation2.NonNull;

public final class ErrorMessages {

    /**
     * Created during static initialization before the messages block runs, because static
     * initializers execute in textual order. This is harmless because getMessages reads the field
     * only when it is called.
     */
    @NonNull
    public static final ErrorMessages instance = new ErrorMessages();

    /**
     * SparseArray keeps keys sorted no matter the insertion order. A second put with an existing
     * key replaces the earlier text instead of adding an entry.
     */
    @NonNull
    public static final SparseArray<String> messages;

    static {
        // Populated exactly once, when the class is first initialized.
        messages = new SparseArray<>();

        // Negative codes describe request-level failures: cancellation, certificate verification,
        // unparsable or null data, and lost or failed connections.
        messages.put(-7, "请求已被取消");
        messages.put(-6, "证书验证失败");
        messages.put(-5, "未知数据错误");
        messages.put(-4, "fastjson数据解析错误");
        messages.put(-3, "数据为null");
        messages.put(-2, "网络连接异常");
        messages.put(-1, "网络连接已断开");

        // 未知错误
        messages.put(0, "未知错误");

        // 成功
        messages.put(200, "成功");

        // 词条审核中
        messages.put(201, "词条审核中");

        // 需要登录
        messages.put(600, "你需要先登录");

        // 601 to 614 report backend faults and request limits. Codes 610 to 613 have no entry, so
        // a lookup for them returns null.
        messages.put(601, "服务器错误");
        messages.put(602, "mongodb数据库错误");
        messages.put(603, "参数错误");
        messages.put(604, "mysql数据库错误");
        messages.put(605, "保存失败");
        messages.put(606, "您好，您请求太过频繁，请稍事休息");
        messages.put(607, "Json解析错误");
        messages.put(608, "搜索服务不可用");
        messages.put(609, "资源不存在");
        messages.put(614, "重复下单");

        // The 700s cover entries, images, timelines, articles and permission to open, delete or
        // update content.
        messages.put(700, "词条不存在");
        messages.put(701, "词条ID不能为空");
        messages.put(702, "内容不存在");
        messages.put(703, "这个词条没有图像");
        messages.put(704, "上传ID不存在");
        messages.put(705, "多媒体图片不存在");
        messages.put(706, "分页页面数应该大于0");
        messages.put(707, "没有选择上传图片");
        messages.put(708, "图片保存失败");
        messages.put(709, "图片ID不存在");
        messages.put(710, "时间线保存失败");
        messages.put(711, "文章不存在");
        messages.put(712, "词条被锁定");
        messages.put(713, "时间地图保存失败");
        messages.put(714, "类型不能为空");
        messages.put(715, "没有推荐");
        messages.put(716, "没有在ES中找到这些词条");
        messages.put(717, "ES错误");
        messages.put(718, "时间线的id不存在");
        messages.put(719, "时间地图的id不存在");
        messages.put(720, "页码超出范围");
        messages.put(721, "草稿箱文章不存在");
        messages.put(722, "相同名称的专题已存在");
        messages.put(723, "不允许打开");
        messages.put(724, "推荐不存在");
        messages.put(725, "不允许删除");
        messages.put(726, "不允许更新");
        messages.put(727, "不允许删除或不存在");

        // 730 to 748 concern account creation, login credentials, invitation codes and phone
        // binding.
        messages.put(730, "用户已经存在");
        messages.put(731, "用户姓名必须包含至少一个字母");
        messages.put(732, "无效的电话号码格式");
        messages.put(733, "无效的邮箱格式");
        messages.put(734, "令牌不能刷新");
        messages.put(735, "无效的用户名格式");
        messages.put(736, "邀请码无效");
        messages.put(737, "邀请码已过期");
        messages.put(738, "邀请码已被使用");
        messages.put(739, "用户名或密码错误");
        messages.put(740, "没有找到该用户");
        messages.put(741, "密码输入错误");
        messages.put(742, "您好，您发布的内容包含违规信息暂时无法保存");
        messages.put(743, "缺少源文件");
        messages.put(744, "手机号格式不正确");
        messages.put(745, "该手机号已经注册");
        messages.put(746, "短信验证码已过期");
        messages.put(747, "手机号已绑定");
        messages.put(748, "生平时间地图已存在");

        messages.put(750, "此次用户社交已经存在");
        messages.put(751, "此次用户社交不存在");

        messages.put(761, "词条不存在行业时间线");
        messages.put(762, "本词条没有时间信息，无法得到同时期人物");
        messages.put(763, "您搜索的关键词没有命中或没有时间线");

        // 770 to 784 cover books and family-tree relations, and 778 to 784 reject duplicate
        // parents, children or spouses.
        messages.put(770, "册或页码不存在");
        messages.put(771, "书籍不存在");
        messages.put(772, "族谱id不存在");
        messages.put(773, "上传失败");
        messages.put(774, "书籍已存在,ISBN号重复");
        messages.put(775, "书籍已存在,书籍名称、出版社、出版时间重复");
        messages.put(776, "ISBN号不合法");
        messages.put(777, "族谱关系不存在");
        messages.put(778, "父亲关系已存在");
        messages.put(779, "母亲关系已存在");
        messages.put(780, "该父母已存在");
        messages.put(781, "该孩子已存在");
        messages.put(782, "该配偶已存在");
        messages.put(783, "关系图谱不存在");
        messages.put(784, "父母均已存在");

        // 790 to 798 cover verification codes and the steps of registration and password reset.
        messages.put(790, "验证码已过期");
        messages.put(791, "验证码输入错误");
        messages.put(792, "短信验证码发送失败");
        messages.put(793, "短信验证码输入错误");
        messages.put(794, "用户名已存在");
        messages.put(795, "手机号尚未注册");
        messages.put(796, "重置密码失败");
        messages.put(797, "设置用户名失败");
        messages.put(798, "设置用户兴趣失败");

        messages.put(799, "graphsql连接失败");
        messages.put(800, "graphsql结果为空");
        messages.put(801, "kafka异常");

        messages.put(810, "您的搜索词涉及敏感信息");

        // 系统维护
        messages.put(888, "系统维护");

        // 900 to 904 are account-state failures such as invalid credentials and disabled, expired
        // or locked accounts.
        messages.put(900, "用户名/密码无效");
        messages.put(901, "用户已被禁用");
        messages.put(902, "账号已过期");
        messages.put(903, "账号已被锁定");
        messages.put(904, "长度超出限制字数");

        messages.put(1000, "最优词条设置失败");

        // 分期不存在
        messages.put(1101, "分期不存在");
        // 时间轴数据为空
        messages.put(1102, "时间轴数据为空");
        // 条目的静态时间地图不存在
        messages.put(1103, "条目的静态时间地图不存在");

        // 条目titlebar不存在
        messages.put(1201, "条目titlebar不存在");
        // 分类错误
        messages.put(1202, "分类错误");
        // 书籍titlebar不存在
        messages.put(1210, "书籍titlebar不存在");
        // 全人类时间轴不存在
        messages.put(1220, "全人类时间轴不存在");
        // 时间轴不存在
        messages.put(1231, "时间轴不存在");
        // 行业时间线不存在
        messages.put(1301, "行业时间线不存在");

        // 获取书籍信息超时
        messages.put(1401, "获取书籍信息超时");

        // bookservice服务请求失败
        messages.put(1501, "bookservice服务请求失败");

        // 版本列表请求失败
        messages.put(1601, "版本列表请求失败");
        // 版本详情请求失败
        messages.put(1602, "版本详情请求失败");

        // 条目的贡献榜不存在
        messages.put(1701, "条目的贡献榜不存在");

        // 该模块正在编辑
        messages.put(2000, "该模块正在编辑");
        // 该模块被自己的提交版本锁住
        messages.put(2001, "该模块被自己的提交版本锁住");
        // 该模块正在精品词条审核中
        messages.put(2002, "该模块正在精品词条审核中");
        // 该模块是精品词条或者无权限编辑
        messages.put(2003, "该模块是精品词条或者无权限编辑");
        // 该模块管理员正在查看中
        messages.put(2004, "该模块管理员正在查看中");
        // 该模块内容已存在（审核中）
        messages.put(2005, "该模块内容已存在（审核中）");
        // 该模块已被锁定
        messages.put(2006, "该模块已被锁定");
        // 该模块内容已存在
        messages.put(2007, "该模块内容已存在");
        // 模块已被审核
        messages.put(2010, "模块已被审核");
        // 词条已被锁定或无权限编辑
        messages.put(2011, "词条已被锁定或无权限编辑");
        // 用户名需介于4-30个字符之间（一个中文占两个字符）
        messages.put(2020, "用户名需介于4-30个字符之间（一个中文占两个字符）");
        // 用户名中含有敏感信息
        messages.put(2021, "用户名中含有敏感信息");
        // 登录失败,请稍后重试
        messages.put(2022, "登录失败,请稍后重试");
        // 设置失败，请稍后重试
        messages.put(2023, "设置失败，请稍后重试");
        //微信绑定失败
        messages.put(2024, "微信绑定失败");
        //微信解绑失败
        messages.put(2025, "微信解绑失败");
        messages.put(2026, "解绑帐号与原绑定帐号不符");
        messages.put(2027, "无法绑定微信,该微信已绑定帐号");
        messages.put(2028, "帐号状态异常，请联系客服");
        messages.put(2029, "手机号状态异常，请联系客服");
        //获取accessToken失败
        messages.put(2030, "获取accessToken失败");
        messages.put(2031, "获取referer url失败");
        messages.put(2040, "此功能暂时无法使用");
        // 2018 and 2019 are put after 2040, but SparseArray inserts each key at its sorted
        // position. Iterating with keyAt therefore still yields 2018 and 2019 before 2020.
        messages.put(2018, "账号申诉中");
        messages.put(2019, "账号禁封中");

        // 榜单不存在
        messages.put(3001, "榜单不存在");
        // 古迹条目不存在
        messages.put(3002, "古迹条目不存在");
        // 古迹信息不存在
        messages.put(3003, "古迹信息不存在");
        // 导览信息不存在
        messages.put(3004, "导览信息不存在");
        // 导览目录不存在
        messages.put(3005, "导览目录不存在");
    }


    /**
     * Returns the shared static table itself, so a put made through the result changes what every
     * other caller sees.
     */
    @NonNull
    public SparseArray<String> getMessages() {
        return messages;
    }
}
