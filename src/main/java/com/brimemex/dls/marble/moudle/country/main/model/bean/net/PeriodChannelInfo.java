package com.brimemex.dls.marble.moudle.country.main.model.bean.net;

public class PeriodChannelInfo extends PeriodSummary {
}
