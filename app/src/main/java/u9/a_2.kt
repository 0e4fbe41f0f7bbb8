package u9

import app.random.c_2

open class a_2 : t9.a_2() {

    override fun b(): c_2 {
        return ba.a_2()
    }
}
