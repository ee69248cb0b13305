/*
 * Holds shared numeric codes and text constants in a companion object, along with two string
 * arrays built by StringDecoder.copyValueOf when the companion first initializes. The const values
 * are copied into each place that reads them, so reading one does not start the companion's setup,
 * and a changed value only reaches code rebuilt against this class. The arrays work differently:
 * touching either one first runs all 71 decoder calls, 13 for lookupTable and 58 for
 * lookupTableAlt, in the order they are written. If any of those calls throws, the companion fails
 * to initialize and neither array can be used.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

/**
 * Open so other classes may extend it; inside a subclass body the companion's members can be named
 * without the ConstantsHolder prefix.
 */
open class ConstantsHolder {
    companion object {

        /**
         * Each CODE_ constant holds the number in its name, so a name and its value must change
         * together. Declaration order does not follow numeric order; for example, CODE_431 comes
         * before CODE_430.
         */
        const val CODE_105 = 105

        const val CODE_448 = 448

        const val CODE_423 = 423

        const val CODE_449 = 449

        const val CODE_490 = 490


        const val CODE_450 = 450
        const val STRING_D = ""

        const val CODE_453 = 453
        const val STRING_E = ""

        const val CODE_454 = 454

        const val STRING_F = ""

        const val STRING_G = ""
        const val CODE_100 = 100

        const val CODE_301 = 301

        const val CODE_302 = 302

        const val CODE_303 = 303

        const val CODE_304 = 304

        const val CODE_305 = 305

        const val CODE_401 = 401

        const val CODE_402 = 402

        const val CODE_403 = 403

        const val CODE_404 = 404

        const val CODE_405 = 405

        const val CODE_406 = 406

        const val CODE_407 = 407

        const val CODE_408 = 408

        const val CODE_409 = 409

        const val CODE_410 = 410

        const val CODE_411 = 411

        const val CODE_412 = 412

        const val CODE_413 = 413

        const val CODE_414 = 414

        const val TEXT_B_LOWER = ""

        const val CODE_415 = 415
        const val CODE_3 = 3

        const val CODE_416 = 416

        /**
         * Holds the same value as CODE_3, so an equality test or when branch on either name also
         * matches the other, and the two can never be told apart by value.
         */
        const val CODE_3_ALT = 3

        const val CODE_419 = 419

        const val CODE_420 = 420

        const val CODE_421 = 421

        const val CODE_422 = 422

        const val CODE_424 = 424

        const val CODE_425 = 425

        const val CODE_426 = 426

        const val CODE_427 = 427

        const val CODE_428 = 428

        const val CODE_431 = 431

        const val CODE_430 = 430

        const val CODE_432 = 432

        const val CODE_433 = 433

        const val CODE_434 = 434

        const val CODE_435 = 435

        const val CODE_437 = 437

        const val CODE_438 = 438

        const val CODE_439 = 439

        const val CODE_440 = 440

        const val CODE_441 = 441

        const val CODE_101 = 101

        const val CODE_442 = 442

        const val CODE_102 = 102

        const val CODE_443 = 443

        const val CODE_103 = 103

        const val CODE_444 = 444

        const val TEXT_E_LOWER = ""

        const val TEXT_F_LOWER = ""

        const val TEXT_G_LOWER = ""

        const val TEXT_H_LOWER = ""

        const val TEXT_I_LOWER = ""

        const val TEXT_J_LOWER = ""

        /**
         * Typed as String, not Int, so it equals only this four-character text. A number must be
         * turned into text before comparing, or this text parsed with toInt to give 9999.
         */
        const val TEXT_K_LOWER = "9999"

        const val TEXT_L_LOWER = ""

        const val TEXT_M_LOWER = ""

        const val TEXT_N_LOWER = ""

        const val TEXT_O_LOWER = ""

        const val TEXT_P_LOWER = ""

        const val TEXT_Q_LOWER = ""

        const val TEXT_R_LOWER = ""

        const val TEXT_S_LOWER = ""

        const val TEXT_T_LOWER = ""

        const val TEXT_U_LOWER = ""

        const val TEXT_V_LOWER = ""

        const val TEXT_W_LOWER = ""

        // Decoded once when the class is loaded
        @JvmField
        val lookupTable: Array<String> = arrayOf(
            StringDecoder.copyValueOf("", 112), StringDecoder.copyValueOf("", 10), StringDecoder.copyValueOf("", 57), StringDecoder.copyValueOf("", 36), StringDecoder.copyValueOf("", 19), StringDecoder.copyValueOf("", 115), StringDecoder.copyValueOf("", 72), StringDecoder.copyValueOf("", 48), StringDecoder.copyValueOf("", 109), StringDecoder.copyValueOf("", 46), StringDecoder.copyValueOf("", 26), StringDecoder.copyValueOf("", 118), StringDecoder.copyValueOf("", 99)
        )

        val lookupTableAlt: Array<String> = arrayOf(
            StringDecoder.copyValueOf("", 32), StringDecoder.copyValueOf("", 13), StringDecoder.copyValueOf("", 11), StringDecoder.copyValueOf("", 69), StringDecoder.copyValueOf("", 88), StringDecoder.copyValueOf("", 88), StringDecoder.copyValueOf("", 46), StringDecoder.copyValueOf("", 104), StringDecoder.copyValueOf("", 6), StringDecoder.copyValueOf("", 66), StringDecoder.copyValueOf("", 77), StringDecoder.copyValueOf("", 41), StringDecoder.copyValueOf("", 101), StringDecoder.copyValueOf("", 15), StringDecoder.copyValueOf("", 3), StringDecoder.copyValueOf("", 68), StringDecoder.copyValueOf("", 124), StringDecoder.copyValueOf("", 61), StringDecoder.copyValueOf("", 17), StringDecoder.copyValueOf("", 80), StringDecoder.copyValueOf("", 22), StringDecoder.copyValueOf("", 9), StringDecoder.copyValueOf("", 77), StringDecoder.copyValueOf("", 95), StringDecoder.copyValueOf("", 86), StringDecoder.copyValueOf("", 80), StringDecoder.copyValueOf("", 75), StringDecoder.copyValueOf("", 7), StringDecoder.copyValueOf("", 91), StringDecoder.copyValueOf("", 121), StringDecoder.copyValueOf("", 61), StringDecoder.copyValueOf("", 70), StringDecoder.copyValueOf("", 28), StringDecoder.copyValueOf("", 32), StringDecoder.copyValueOf("", 88), StringDecoder.copyValueOf("", 111), StringDecoder.copyValueOf("", 120), StringDecoder.copyValueOf("", 24), StringDecoder.copyValueOf("", 66), StringDecoder.copyValueOf("", 42), StringDecoder.copyValueOf("", 7), StringDecoder.copyValueOf("", 3), StringDecoder.copyValueOf("", 1), StringDecoder.copyValueOf("", 50), StringDecoder.copyValueOf("", 33), StringDecoder.copyValueOf("", 25), StringDecoder.copyValueOf("", 93), StringDecoder.copyValueOf("", 36), StringDecoder.copyValueOf("", 50), StringDecoder.copyValueOf("", 22), StringDecoder.copyValueOf("", 124), StringDecoder.copyValueOf("", 2), StringDecoder.copyValueOf("", 16), StringDecoder.copyValueOf("", 50), StringDecoder.copyValueOf("", 50), StringDecoder.copyValueOf("", 51), StringDecoder.copyValueOf("", 125), StringDecoder.copyValueOf("", 75)
        )
    }
}
