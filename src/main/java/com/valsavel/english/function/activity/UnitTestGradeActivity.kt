/*
 * Shows the outcome of one unit test from four counts passed in through the route. It displays a
 * score out of 100 with one decimal, the right and wrong counts, and a picture for the score band.
 * The try-again button posts a TestTypeEvent carrying testType and then closes the screen, so a
 * registered UnitTestErrorBookActivity can reopen the same kind of test.
 */
package com.valsavel.english.function.activity

import android.annotation.SuppressLint
import app.bootstrap.AppBootstrap
import app.config.TestTypeEvent
import click.clickWithTrigger
import com.valsavel.english.R
import com.valsavel.english.base.BaseTitleBindingActivity
import com.valsavel.english.databinding.ActivityUnitTestGradeBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import app.event.EventBusHelper

/**
 * 单元测试结果页面
 */
class UnitTestGradeActivity
    : BaseTitleBindingActivity<ActivityUnitTestGradeBinding>() {

    @Autowired(name = "unit_total_num")
    @JvmField
    var totalNum = 0 //单元总单词个数

    @Autowired(name = "right_num")
    @JvmField
    var rightNum = 0 //答对单词个数

    @Autowired(name = "test_type")
    @JvmField
    var testType = 0 //测试类型 1单词英文选择测试，2听音辨义测试，3中文选择测试，4英文拼写测试

    @Autowired(name = "error_num")
    @JvmField
    var errorNum = 0 //答错单词的个数
    override fun init() {

        AppBootstrap.inject(this)

        titleBar?.setTitleText(R.string.unit_test_result_title)

    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // The score is the share of right answers scaled to 100; for example, 17 right out of 20
        // gives 100/20 = 5, times 17 = 85.0, which is shown as 85.0 and falls in the
        // at-or-above-80 band.
        val grade = 100f / totalNum * rightNum
        binding.tvGrade.text = String.format("%.1f", grade)
        binding.tvErrorNum.text = "本次共答对" + rightNum + "道题"
        binding.tvRightNum.text = "答错" + errorNum + "道题"
        // The picture is chosen by the percentage, so tests of any length are rated alike.
        if (grade >= 80) {
            binding.ivGradePic.setBackgroundResource(R.drawable.ic_grade_good)
        } else if (grade >= 60) {
            binding.ivGradePic.setBackgroundResource(R.drawable.ic_grade_come_on)
        } else {
            binding.ivGradePic.setBackgroundResource(R.drawable.ic_grade_bad)
        }
    }

    override fun getBindingLayoutId(): Int {
        return R.layout.activity_unit_test_grade
    }

    override fun initViews() {
    }

    override fun initListeners() {
        binding.tvTryAgain.clickWithTrigger {
            EventBusHelper.post(TestTypeEvent(testType))
            finish()
        }
    }
}
