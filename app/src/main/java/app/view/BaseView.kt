package app.view

import com.hannesdorfmann.mosby3.mvp.MvpView

typealias BaseView = MvpView
