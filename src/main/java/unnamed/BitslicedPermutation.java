/*
 * Applies a fixed boolean circuit, in place, to the numbered words of a CipherState that the
 * constructor stores. Each call to transform runs one straight sequence of XOR, AND, AND-NOT, OR
 * and NOT assignments over those words. Every operator is bitwise, so each bit position is
 * computed independently of the others and one run evaluates the circuit once per bit lane. Many
 * words are overwritten partway through and reused as scratch, so each step depends on the values
 * left by the steps above it. Because nothing is reset between runs, a second call starts from the
 * words the first call left behind.
 */
package unnamed;

/**
 * A bitsliced boolean circuit that works in place on the words of a {@link CipherState}.
 */
final class BitslicedPermutation implements BlockTransform {
    /**
     * The only link to the words this class reads and rewrites. It is set once by the constructor
     * and not reassigned by the shown code, so every call to transform works on the same
     * CipherState object and sees any change another holder of that object has made.
     */
    private CipherState state;

    /**
     * Constructs a new BitslicedPermutation object.
     */
    BitslicedPermutation(CipherState state) {
        // Keeps the reference as given. A null state is accepted here and only fails with a
        // NullPointerException when transform first reads a field through it.
        this.state = state;
    }

    /**
     * Runs the circuit once over the state words. Neither array is read or written.
     */
    @Override
    public final void transform(final byte[] input, byte[] output) {
        // These three steps give w91 = w28 ^ ((w95 ^ w91) & ~w121). Wherever a bit of w121 is 1
        // the middle term is cleared, so in that lane w91 takes w28's bit whatever w95 and w91
        // held.
        state.w91 = state.w95 ^ state.w91;
        state.w91 = state.w91 & ~state.w121;
        state.w91 = state.w28 ^ state.w91;
        {
            // Each brace pair holds one statement and declares no locals, so the blocks change
            // neither scope nor evaluation order; the method would compute the same words without
            // them.
            state.w66 = state.w91 ^ state.w66;
        }
        // This w66 value is read only by the fold into w177 and then w46 just below; w66 is
        // overwritten as scratch right after that.
        state.w66 = state.w123 & ~state.w66;
        {
            state.w66 = state.w177 ^ state.w66;
        }
        {
            // w46 is updated in place, and every later read of w46 until its next reassignment
            // sees this folded value, so the steps that build masks from it must stay below this
            // one.
            state.w46 = state.w66 ^ state.w46;
        }
        // From here w66 is scratch, holding w46 & ~w164 until the w119 and w187 terms read it.
        state.w66 = state.w46 & ~state.w164;
        state.w177 = state.w38 & state.w66;
        // w123 overwrites a word read at the start of the method, so that earlier value is gone
        // from this point on.
        state.w123 = state.w38 & ~state.w46;
        state.w91 = state.w38 & state.w46;
        // w28 = w46 & w164, so the next step's w95 = w164 & ~w28 reduces to w164 & ~w46. With w46
        // = 1100 and w164 = 1010 in four lanes, w28 = 1000 and w95 = 0010.
        state.w28 = state.w46 & state.w164;
        state.w95 = state.w164 & ~state.w28;
        // w131 is folded with w28 and read by the XORs into w74 and w85 before it is reused as
        // scratch.
        state.w131 = state.w28 ^ state.w131;
        // w91 held w38 & w46 from the step above, so it becomes (w38 & w46) ^ (w46 & w164), which
        // equals w46 & (w38 ^ w164).
        state.w91 = state.w28 ^ state.w91;
        // w33 must be taken before the next step ORs w76 into w91: if the order were swapped, w33
        // would be w76 & (w91 | w76), which is just w76.
        state.w33 = state.w76 & state.w91;
        state.w91 = state.w91 | state.w76;
        // Over the next three steps w185 becomes (w46 ^ (w38 & w28)) | w76, so every lane where
        // w76 is set comes out 1.
        state.w185 = state.w38 & state.w28;
        {
            state.w185 = state.w46 ^ state.w185;
        }
        state.w185 = state.w185 | state.w76;
        {
            // w173 is folded with w28 and read by w74, w85 and w58 before it is reassigned to w46
            // | w164.
            state.w173 = state.w28 ^ state.w173;
        }
        state.w74 = state.w76 & state.w173;
        {
            state.w74 = state.w131 ^ state.w74;
        }
        state.w85 = state.w173 | state.w76;
        {
            state.w85 = state.w131 ^ state.w85;
        }
        {
            // w58 becomes ((w76 & (w46 ^ w58)) ^ w173) & ~w30. The mask by ~w30 clears every lane
            // where w30 is set; w30 acts as a selector in many steps below, either masking a term
            // out with & ~w30 or forcing it on with w30 |.
            state.w58 = state.w46 ^ state.w58;
        }
        state.w58 = state.w76 & state.w58;
        {
            state.w58 = state.w173 ^ state.w58;
        }
        state.w58 = state.w58 & ~state.w30;
        // w173 is reassigned to w46 | w164. It is later narrowed to w46 & ~w164 and then replaced
        // by w46 ^ w164, and each form is read before the next one replaces it.
        state.w173 = state.w46 | state.w164;
        state.w131 = state.w38 & ~state.w173;
        {
            state.w131 = state.w164 ^ state.w131;
        }
        state.w131 = state.w76 & state.w131;
        // w38 & w173 is taken here and again a few steps down with identical inputs, because w187
        // is overwritten in between; w173 does not change until the narrowing step, so both reads
        // give the same value.
        state.w187 = state.w38 & state.w173;
        state.w187 = state.w95 ^ state.w187;
        state.w94 = state.w76 | state.w187;
        state.w94 = state.w119 ^ state.w94;
        state.w131 = state.w187 ^ state.w131;
        state.w131 = state.w131 & ~state.w30;
        state.w187 = state.w38 & state.w173;
        // w173 = (w46 | w164) & ~w164 = w46 & ~w164; with w46 = 1100 and w164 = 1010 this is 0100.
        state.w173 = state.w173 & ~state.w164;
        state.w187 = state.w173 ^ state.w187;
        state.w187 = state.w76 | state.w187;
        state.w119 = state.w38 & ~state.w173;
        {
            state.w119 = state.w66 ^ state.w119;
        }
        state.w119 = state.w119 & ~state.w76;
        // w99 = w164 & ~w46 stays in place until it is read again for w123 and, much later, folded
        // into w173.
        state.w99 = state.w164 & ~state.w46;
        {
            // w6 is folded with w99, and w6 & ~w76 is then computed twice, once for w73 and once
            // for w94, because each result is built on separately before the other is needed.
            state.w6 = state.w99 ^ state.w6;
        }
        state.w73 = state.w6 & ~state.w76;
        state.w73 = state.w123 ^ state.w73;
        state.w73 = state.w30 | state.w73;
        // w73 reads the w94 built from w76 | w187 above, and only after that is w94 overwritten,
        // so these two steps cannot be swapped.
        state.w73 = state.w94 ^ state.w73;
        state.w94 = state.w6 & ~state.w76;
        state.w94 = state.w46 ^ state.w94;
        state.w94 = state.w30 | state.w94;
        state.w123 = state.w38 & state.w99;
        state.w123 = state.w173 ^ state.w123;
        state.w119 = state.w123 ^ state.w119;
        state.w119 = state.w30 | state.w119;
        // w173 = w46 ^ w164; with w46 = 1100 and w164 = 1010 this is 0110. It is read by the
        // following steps both as a mask and as a term.
        state.w173 = state.w46 ^ state.w164;
        {
            // w177 adds w173 to the value folded at the start of the method, then passes through
            // w185 into w58.
            state.w177 = state.w173 ^ state.w177;
        }
        state.w185 = state.w177 ^ state.w185;
        {
            state.w58 = state.w185 ^ state.w58;
        }
        state.w185 = state.w38 & ~state.w173;
        state.w185 = state.w95 ^ state.w185;
        state.w187 = state.w185 ^ state.w187;
        state.w119 = state.w187 ^ state.w119;
        state.w187 = state.w38 & ~state.w173;
        state.w187 = state.w66 ^ state.w187;
        state.w187 = state.w76 & state.w187;
        state.w187 = state.w6 ^ state.w187;
        state.w187 = state.w187 & ~state.w30;
        state.w187 = state.w74 ^ state.w187;
        // Lanes where w54 is clear come out 0, and where w54 is set the result is the complement
        // of the w187 expression accumulated above.
        state.w187 = state.w54 & ~state.w187;
        state.w74 = state.w38 & state.w173;
        state.w74 = state.w66 ^ state.w74;
        state.w74 = state.w74 & ~state.w76;
        state.w74 = state.w28 ^ state.w74;
        state.w74 = state.w74 & ~state.w30;
        state.w74 = state.w85 ^ state.w74;
        // Unlike w187, this expression is masked by w54 directly rather than complemented first;
        // the sum with w119 is then folded into w129.
        state.w74 = state.w74 & state.w54;
        state.w74 = state.w119 ^ state.w74;
        // w129 receives the combined result and serves as the mask for the next run of steps over
        // w143, w126, w49, w60, w128, w150, w65 and w146. It is updated again near the end of the
        // method and then complemented, so that second update starts from this value.
        state.w129 = state.w74 ^ state.w129;
        // Steps of the form w & w129 or w129 & ~w keep or clear each word's lanes according to
        // w129 before an XOR with a partner word, so a word's incoming value matters only in the
        // lanes the mask lets through.
        state.w143 = state.w143 & state.w129;
        state.w143 = state.w52 ^ state.w143;
        state.w52 = state.w129 & state.w126;
        {
            state.w52 = state.w90 ^ state.w52;
        }
        state.w49 = state.w129 & state.w49;
        {
            state.w49 = state.w8 ^ state.w49;
        }
        // w161 gates this term; w161 is not rewritten until near the end of the method, so every
        // mask by w161 in this part sees its incoming value.
        state.w49 = state.w161 & state.w49;
        state.w60 = state.w129 | state.w60;
        state.w60 = state.w126 ^ state.w60;
        {
            state.w49 = state.w60 ^ state.w49;
        }
        {
            // w38 still holds its incoming value here; it is first overwritten later, with w9 &
            // ~w89.
            state.w49 = state.w49 ^ state.w38;
        }
        // Masks taken from w49 and w64: for w49 = 1100 and w64 = 1010, w60 = 1000, w126 = 0010, w8
        // = 0100, w90 = w14 & w49, w74 = 0110, w119 = 1110 and w85 = 0010. w126 and w85 both
        // reduce to w64 & ~w49.
        state.w60 = state.w49 & state.w64;
        {
            state.w126 = state.w64 & ~state.w60;
        }
        state.w8 = state.w49 & ~state.w64;
        state.w90 = state.w14 & state.w49;
        state.w74 = state.w49 ^ state.w64;
        state.w119 = state.w64 | state.w49;
        state.w85 = state.w64 & ~state.w49;
        state.w128 = state.w129 & ~state.w128;
        {
            state.w128 = state.w3 ^ state.w128;
        }
        state.w128 = state.w161 & ~state.w128;
        {
            state.w128 = state.w143 ^ state.w128;
        }
        {
            // w24 takes the result and is read as a mask by many later steps, including the group
            // built on w159 and w86 and the group built on w2 and w135.
            state.w24 = state.w128 ^ state.w24;
        }
        // w128 = ((w24 | w86) ^ w86) & ~w44, which reduces to w24 & ~w86 & ~w44: with w24 = 1, w86
        // = 0 and w44 = 0 in a lane the result is 1, and it is 0 if w86 or w44 is set.
        state.w128 = state.w24 | state.w86;
        {
            state.w128 = state.w86 ^ state.w128;
        }
        state.w128 = state.w128 & ~state.w44;
        // w143's previous value was last read in the fold into w128 above, so it can be replaced
        // by the complement of w24.
        state.w143 = ~state.w24;
        state.w3 = state.w86 & ~state.w24;
        {
            state.w3 = state.w44 | state.w3;
        }
        // w66 = w86 ^ w24 is read by w6 here and stays unchanged until the w80 step in the w159
        // group reads it.
        state.w66 = state.w86 ^ state.w24;
        state.w6 = state.w66 & state.w44;
        {
            state.w185 = state.w24 | state.w86;
        }
        // Same pattern as for w128: w150 is masked by w129, XORed with w168, gated by ~w161 and
        // then combined with the w65 term before being folded into w93.
        state.w150 = state.w150 & state.w129;
        {
            state.w150 = state.w168 ^ state.w150;
        }
        state.w150 = state.w161 & ~state.w150;
        state.w65 = state.w129 & ~state.w65;
        {
            state.w65 = state.w17 ^ state.w65;
        }
        {
            state.w150 = state.w65 ^ state.w150;
        }
        {
            state.w93 = state.w150 ^ state.w93;
        }
        {
            // w150 and w65 both receive w93 & ~w122, so the two words hold the same value after
            // these steps.
            state.w150 = state.w93 & ~state.w122;
        }
        state.w65 = state.w93 & ~state.w122;
        state.w146 = state.w146 & state.w129;
        {
            state.w146 = state.w165 ^ state.w146;
        }
        state.w146 = state.w161 & ~state.w146;
        {
            state.w146 = state.w52 ^ state.w146;
        }
        {
            state.w42 = state.w146 ^ state.w42;
        }
        // w146 is w124 with the lanes of w42 cleared, and w52 takes the complement of w42; w146 is
        // later folded with w95.
        state.w146 = state.w124 & ~state.w42;
        state.w52 = ~state.w42;
        // w173 is still w46 ^ w164, so w165 is built from the same mask as w185 and w187 above;
        // the term it forms is carried into w131, w187 and finally w121.
        state.w165 = state.w38 & ~state.w173;
        state.w165 = state.w164 ^ state.w165;
        state.w165 = state.w165 | state.w76;
        state.w165 = state.w123 ^ state.w165;
        {
            state.w131 = state.w165 ^ state.w131;
        }
        {
            state.w187 = state.w131 ^ state.w187;
        }
        {
            // w121's incoming value was read only at the top of the method; from here every read
            // sees this folded value, which masks the words updated in the next block (w183, w179,
            // w96, w142, w138, w92, w48, w88, w18, w157, w182, w166, w19, w162 and w87).
            state.w121 = state.w187 ^ state.w121;
        }
        {
            state.w183 = state.w183 & ~state.w121;
        }
        {
            state.w183 = state.w179 ^ state.w183;
        }
        // Over the next five steps w179 = (w0 ^ (w97 & ~(w125 ^ (w121 | w88)))) | w83, so lanes
        // with w83 set come out 1.
        state.w179 = state.w121 | state.w88;
        state.w179 = state.w125 ^ state.w179;
        state.w179 = state.w97 & ~state.w179;
        state.w179 = state.w0 ^ state.w179;
        state.w179 = state.w179 | state.w83;
        state.w96 = state.w96 & ~state.w121;
        {
            state.w96 = state.w138 ^ state.w96;
        }
        state.w96 = state.w97 & ~state.w96;
        state.w142 = state.w121 & ~state.w142;
        {
            state.w142 = state.w163 ^ state.w142;
        }
        state.w138 = state.w88 & ~state.w121;
        {
            state.w138 = state.w163 ^ state.w138;
        }
        state.w92 = state.w121 | state.w92;
        {
            state.w92 = state.w180 ^ state.w92;
        }
        state.w92 = state.w97 & ~state.w92;
        {
            state.w92 = state.w142 ^ state.w92;
        }
        state.w48 = state.w121 | state.w48;
        {
            state.w48 = state.w43 ^ state.w48;
        }
        state.w48 = state.w48 & state.w97;
        {
            state.w48 = state.w138 ^ state.w48;
        }
        state.w48 = state.w48 | state.w83;
        {
            state.w48 = state.w92 ^ state.w48;
        }
        {
            // w132 receives the result of this block and becomes the main selector for the
            // following steps, combined with the w49 and w64 masks and with w14.
            state.w132 = state.w48 ^ state.w132;
        }
        // w132 & ~w49 is taken twice because w48 consumes the first copy before w92 needs its own;
        // both see identical inputs.
        state.w48 = state.w132 & ~state.w49;
        state.w48 = state.w85 ^ state.w48;
        state.w48 = state.w14 & state.w48;
        state.w92 = state.w132 & ~state.w49;
        {
            // w92 = w49 ^ (w132 & ~w49) reduces to w49 | w132; with w49 = 1100 and w132 = 1010
            // this is 1110.
            state.w92 = state.w49 ^ state.w92;
        }
        state.w48 = state.w92 ^ state.w48;
        state.w138 = state.w132 & state.w60;
        state.w138 = state.w74 ^ state.w138;
        state.w90 = state.w138 ^ state.w90;
        state.w43 = state.w132 & ~state.w60;
        state.w142 = state.w43 & ~state.w14;
        {
            state.w142 = state.w138 ^ state.w142;
        }
        {
            state.w43 = state.w14 | state.w43;
        }
        state.w43 = state.w92 ^ state.w43;
        state.w92 = state.w132 & ~state.w119;
        // w92 = w119 ^ (w132 & ~w119) reduces to w119 | w132, and the next step ORs in w14.
        state.w92 = state.w119 ^ state.w92;
        state.w92 = state.w92 | state.w14;
        state.w138 = state.w132 & state.w119;
        {
            state.w138 = state.w8 ^ state.w138;
        }
        state.w180 = state.w132 & state.w49;
        {
            state.w180 = state.w74 ^ state.w180;
        }
        // w74 = w64 ^ (w132 & ~w64) reduces to w64 | w132, read once by w163 before w74 is
        // rewritten to w132 & w60.
        state.w74 = state.w132 & ~state.w64;
        {
            state.w74 = state.w64 ^ state.w74;
        }
        state.w163 = state.w132 & ~state.w64;
        state.w163 = state.w163 & ~state.w14;
        {
            state.w163 = state.w74 ^ state.w163;
        }
        state.w74 = state.w132 & state.w60;
        state.w0 = state.w132 & state.w85;
        {
            state.w0 = state.w64 ^ state.w0;
        }
        state.w125 = state.w132 & ~state.w60;
        {
            state.w125 = state.w85 ^ state.w125;
        }
        state.w187 = state.w132 & state.w8;
        state.w131 = state.w132 & state.w64;
        {
            state.w131 = state.w8 ^ state.w131;
        }
        state.w131 = state.w131 & ~state.w14;
        {
            state.w131 = state.w180 ^ state.w131;
        }
        // w180 = w49 ^ w132 ^ w14, replacing the value that w131 has just consumed.
        state.w180 = state.w49 ^ state.w132;
        state.w180 = state.w180 ^ state.w14;
        {
            // w126 still holds w64 & ~w49 from the mask group; it is combined with w132, masked by
            // ~w14 and XORed with w74.
            state.w126 = state.w126 ^ state.w132;
        }
        state.w126 = state.w14 & ~state.w126;
        {
            state.w126 = state.w74 ^ state.w126;
        }
        // This is the last step that reads w119 as w64 | w49; it becomes (w14 | (w132 & ~w119)) ^
        // w0.
        state.w119 = state.w132 & ~state.w119;
        state.w119 = state.w14 | state.w119;
        {
            state.w119 = state.w0 ^ state.w119;
        }
        // The last read of w60 as the w49 & w64 mask; the result is w74 ^ (w14 & (w64 ^ (w132 &
        // w60))).
        state.w60 = state.w132 & state.w60;
        state.w60 = state.w64 ^ state.w60;
        state.w60 = state.w14 & state.w60;
        {
            state.w60 = state.w74 ^ state.w60;
        }
        // w88 is folded with the updated w121 and added into w96; the incoming w88 was already
        // read in the w179 and w138 terms, so those steps must stay above this one.
        state.w88 = state.w88 ^ state.w121;
        {
            state.w96 = state.w88 ^ state.w96;
        }
        state.w88 = state.w121 | state.w181;
        {
            state.w88 = state.w18 ^ state.w88;
        }
        {
            state.w141 = state.w88 ^ state.w141;
        }
        state.w141 = state.w141 & ~state.w83;
        state.w88 = state.w182 & ~state.w121;
        {
            state.w88 = state.w184 ^ state.w88;
        }
        {
            // w164 is folded here, replacing the value read throughout the first block; from now
            // every read of w164 sees the folded value, and w88 stores its complement.
            state.w164 = state.w88 ^ state.w164;
        }
        state.w88 = ~state.w164;
        state.w18 = state.w87 & state.w121;
        {
            state.w18 = state.w57 ^ state.w18;
        }
        {
            // w34 is folded and then combined with w124: for w34 = 1100 and w124 = 1010, w18 =
            // 0100, w0 = 0010, w8 = 1000, w165 = 0010, w123 = 0110, w95 = 1110 and w177 = 0100.
            // w165 equals w0 and w177 equals w18 at this point, and w17 = w123 & w42.
            state.w34 = state.w18 ^ state.w34;
        }
        state.w18 = state.w34 & ~state.w124;
        state.w0 = state.w124 & ~state.w34;
        state.w8 = state.w34 & state.w124;
        state.w165 = state.w124 & ~state.w8;
        state.w123 = state.w34 ^ state.w124;
        state.w17 = state.w123 & state.w42;
        state.w168 = ~state.w34;
        state.w95 = state.w34 | state.w124;
        state.w177 = state.w95 & ~state.w124;
        {
            // w157 = (w114 ^ (w121 | w157)) & w97; it is folded with w162 further down and then
            // into w179.
            state.w157 = state.w121 | state.w157;
        }
        {
            state.w157 = state.w114 ^ state.w157;
        }
        {
            state.w157 = state.w157 & state.w97;
        }
        state.w182 = state.w121 & ~state.w182;
        {
            state.w182 = state.w184 ^ state.w182;
        }
        {
            state.w108 = state.w182 ^ state.w108;
        }
        // w108 is folded and then masks w122 and ~w93; it serves again as a selector in the w140
        // group at the end.
        state.w182 = state.w108 & state.w122;
        state.w184 = state.w108 & ~state.w93;
        {
            state.w166 = state.w121 | state.w166;
        }
        {
            state.w166 = state.w162 ^ state.w166;
        }
        {
            state.w144 = state.w166 ^ state.w144;
        }
        {
            state.w141 = state.w144 ^ state.w141;
        }
        {
            // w20 receives w141 after w144 is added in; it is later combined with w12 into the
            // masks of the w12 block.
            state.w20 = state.w141 ^ state.w20;
        }
        {
            state.w19 = state.w19 & state.w121;
        }
        {
            state.w19 = state.w181 ^ state.w19;
        }
        {
            state.w19 = state.w97 & ~state.w19;
        }
        {
            state.w19 = state.w183 ^ state.w19;
        }
        {
            state.w19 = state.w19 & ~state.w83;
        }
        {
            state.w19 = state.w96 ^ state.w19;
        }
        {
            // w135 receives the block's result; together with w24, w26, w2 and w105 it later forms
            // the largest group of masks in the method.
            state.w135 = state.w19 ^ state.w135;
        }
        state.w19 = state.w135 & state.w24;
        {
            state.w162 = state.w162 & ~state.w121;
        }
        {
            state.w162 = state.w70 ^ state.w162;
        }
        {
            state.w157 = state.w162 ^ state.w157;
        }
        {
            // w179 is folded with w157 and then with w46, which still holds the value folded in
            // the first block; w46 is rewritten only a few steps later.
            state.w179 = state.w157 ^ state.w179;
        }
        {
            state.w179 = state.w179 ^ state.w46;
        }
        // w157, w162 and w70 are w179 | w44, w179 & w44 and ~w179; w157 and w162 later serve as
        // accumulators.
        state.w157 = state.w179 | state.w44;
        state.w162 = state.w179 & state.w44;
        {
            state.w70 = ~state.w179;
        }
        state.w87 = state.w121 | state.w87;
        {
            state.w87 = state.w57 ^ state.w87;
        }
        {
            state.w149 = state.w87 ^ state.w149;
        }
        state.w87 = ~state.w149;
        // w173 still holds w46 ^ w164 taken from the first-block values, even though w164 has
        // since been folded.
        state.w173 = state.w38 & state.w173;
        {
            state.w173 = state.w99 ^ state.w173;
        }
        state.w173 = state.w76 & state.w173;
        {
            // w46 becomes w28 ^ (w38 & ~w46), using w28 = w46 & w164 from the mask group; every
            // later read of w46 sees this value until the w61 block rewrites it.
            state.w46 = state.w38 & ~state.w46;
        }
        {
            state.w46 = state.w28 ^ state.w46;
        }
        {
            state.w173 = state.w46 ^ state.w173;
        }
        state.w173 = state.w30 | state.w173;
        {
            state.w33 = state.w46 ^ state.w33;
        }
        {
            state.w173 = state.w33 ^ state.w173;
        }
        state.w173 = state.w54 & ~state.w173;
        state.w173 = state.w58 ^ state.w173;
        {
            // w9 takes the result; together with w89, w112, w115 and w134 it drives the next group
            // of masks.
            state.w9 = state.w173 ^ state.w9;
        }
        state.w173 = state.w9 | state.w89;
        state.w58 = state.w115 | state.w173;
        {
            state.w58 = state.w9 ^ state.w58;
        }
        {
            // w33 must be taken as w173 & w112 before w173 is replaced by w112 & ~w173; swapping
            // the two steps would feed the new w173 into w33.
            state.w33 = state.w173 & state.w112;
        }
        state.w173 = state.w112 & ~state.w173;
        {
            state.w173 = state.w58 ^ state.w173;
        }
        // w58 = w89 & ~w9, and then w28 = w89 & ~w58 reduces to w89 & w9; for w9 = 1100 and w89 =
        // 1010 these are 0010 and 1000.
        state.w58 = state.w89 & ~state.w9;
        {
            state.w28 = state.w89 & ~state.w58;
        }
        state.w133 = state.w58 ^ state.w133;
        state.w133 = state.w133 & ~state.w112;
        {
            state.w133 = state.w158 ^ state.w133;
        }
        state.w118 = state.w58 ^ state.w118;
        // w38 = w9 & ~w89, the mirror of w58, giving 0100 for the same sample values; it replaces
        // the incoming w38 used in the first block.
        state.w38 = state.w9 & ~state.w89;
        state.w76 = state.w112 & ~state.w38;
        {
            state.w76 = state.w118 ^ state.w76;
        }
        {
            state.w35 = state.w76 ^ state.w35;
        }
        state.w153 = state.w38 ^ state.w153;
        state.w153 = state.w112 & ~state.w153;
        {
            state.w153 = state.w28 ^ state.w153;
        }
        state.w153 = state.w134 & ~state.w153;
        {
            // w28 = w89 | (w9 & ~w89) = w9 | w89, which is 1110 for the same sample values.
            state.w28 = state.w89 | state.w38;
        }
        // w76 = w9 ^ w89 replaces the incoming w76; then w118 = w76 ^ (w76 & ~w115) reduces to w76
        // & w115.
        state.w76 = state.w9 ^ state.w89;
        state.w118 = state.w76 & ~state.w115;
        {
            state.w118 = state.w76 ^ state.w118;
        }
        state.w118 = state.w118 & state.w112;
        state.w118 = state.w158 ^ state.w118;
        state.w118 = state.w134 & ~state.w118;
        state.w118 = state.w173 ^ state.w118;
        // Lanes with w63 set are forced to 1 here; w63 does the same for w8 further on and masks
        // w58 and w36 with & and & ~.
        state.w118 = state.w63 | state.w118;
        {
            state.w109 = state.w76 ^ state.w109;
        }
        // w173 = w109 ^ (w109 & ~w112) reduces to w109 & w112, the same value that w158 receives
        // in the next step.
        state.w173 = state.w109 & ~state.w112;
        state.w173 = state.w109 ^ state.w173;
        {
            state.w158 = state.w109 & state.w112;
        }
        // w109 is rewritten from its own value only after w173 and w158 have read it.
        state.w109 = state.w112 & ~state.w109;
        {
            state.w109 = state.w58 ^ state.w109;
        }
        {
            state.w58 = state.w115 | state.w76;
        }
        state.w58 = state.w38 ^ state.w58;
        state.w58 = state.w112 & ~state.w58;
        {
            state.w38 = state.w76 ^ state.w115;
        }
        {
            state.w33 = state.w38 ^ state.w33;
        }
        {
            state.w153 = state.w33 ^ state.w153;
        }
        {
            state.w118 = state.w153 ^ state.w118;
        }
        {
            // w26 receives the block's result and then acts, together with w34, w124, w42 and
            // w135, as the selector for a long run of masks.
            state.w26 = state.w118 ^ state.w26;
        }
        {
            // w118 is reused as w135 & ~w26; its previous value was already folded into w26 just
            // above.
            state.w118 = state.w135 & ~state.w26;
        }
        {
            state.w33 = state.w26 & state.w95;
        }
        {
            state.w38 = state.w26 & state.w18;
        }
        state.w38 = state.w177 ^ state.w38;
        {
            state.w99 = state.w26 & state.w34;
        }
        {
            state.w99 = state.w123 ^ state.w99;
        }
        {
            state.w99 = state.w99 & state.w42;
        }
        // w57 = w26 ^ w135 stays unchanged until the w2 group reads it several times.
        state.w57 = state.w26 ^ state.w135;
        {
            state.w96 = state.w26 & state.w124;
        }
        state.w96 = state.w34 ^ state.w96;
        state.w183 = state.w96 & ~state.w42;
        state.w181 = state.w26 & ~state.w34;
        {
            state.w181 = state.w18 ^ state.w181;
        }
        state.w181 = state.w181 & ~state.w42;
        state.w177 = state.w26 & ~state.w177;
        {
            state.w177 = state.w0 ^ state.w177;
        }
        state.w177 = state.w177 & ~state.w42;
        {
            state.w18 = state.w26 & ~state.w8;
        }
        {
            state.w18 = state.w95 ^ state.w18;
        }
        {
            state.w141 = state.w26 & state.w124;
        }
        {
            state.w183 = state.w141 ^ state.w183;
        }
        {
            state.w141 = state.w26 & ~state.w165;
        }
        {
            state.w141 = state.w123 ^ state.w141;
        }
        {
            state.w144 = state.w42 | state.w141;
        }
        {
            state.w166 = state.w26 & ~state.w34;
        }
        {
            state.w166 = state.w124 ^ state.w166;
        }
        {
            // w114 and w166 both receive w42 | w166; w166 is then XORed with w96, while w114 keeps
            // the plain value until it is folded with w33.
            state.w114 = state.w42 | state.w166;
        }
        {
            state.w166 = state.w42 | state.w166;
        }
        {
            state.w0 = state.w26 & state.w0;
        }
        {
            state.w0 = state.w42 | state.w0;
        }
        {
            // From w26 and w135: w175 = w26 & w135, w71 = w135 & ~w26, w127 = w26 | w135, and w101
            // and w139 both equal w26 & ~w135. For w26 = 1100 and w135 = 1010 these are 1000,
            // 0010, 1110 and 0100. w147 and w154 likewise start equal, as w105 & w139.
            state.w175 = state.w26 & state.w135;
        }
        state.w71 = state.w135 & ~state.w175;
        {
            state.w104 = state.w105 & state.w175;
        }
        {
            state.w127 = state.w26 | state.w135;
        }
        {
            state.w101 = state.w127 & ~state.w135;
        }
        state.w139 = state.w26 & ~state.w135;
        state.w147 = state.w105 & state.w139;
        {
            state.w154 = state.w105 & state.w139;
        }
        {
            state.w156 = state.w26 & ~state.w165;
        }
        {
            state.w156 = state.w95 ^ state.w156;
        }
        {
            state.w0 = state.w156 ^ state.w0;
        }
        state.w144 = state.w156 ^ state.w144;
        {
            state.w156 = state.w26 & ~state.w95;
        }
        {
            state.w156 = state.w95 ^ state.w156;
        }
        state.w156 = state.w42 | state.w156;
        {
            state.w156 = state.w33 ^ state.w156;
        }
        state.w33 = state.w26 & ~state.w165;
        {
            state.w72 = state.w42 | state.w33;
        }
        state.w72 = state.w141 ^ state.w72;
        {
            state.w114 = state.w33 ^ state.w114;
        }
        state.w33 = state.w26 & ~state.w123;
        {
            state.w141 = state.w33 & ~state.w42;
        }
        {
            state.w141 = state.w18 ^ state.w141;
        }
        {
            state.w17 = state.w33 ^ state.w17;
        }
        state.w33 = state.w26 & ~state.w124;
        state.w33 = state.w124 ^ state.w33;
        {
            state.w33 = state.w33 & ~state.w42;
        }
        state.w33 = state.w96 ^ state.w33;
        {
            state.w96 = state.w26 & ~state.w34;
        }
        {
            state.w96 = state.w123 ^ state.w96;
        }
        state.w166 = state.w96 ^ state.w166;
        // w42 is overwritten only after every mask above has read it as a selector; from here
        // reads of w42 see (w96 & ~w42) ^ w38.
        state.w42 = state.w96 & ~state.w42;
        {
            state.w42 = state.w38 ^ state.w42;
        }
        state.w177 = state.w96 ^ state.w177;
        {
            state.w95 = state.w26 & state.w95;
        }
        {
            state.w95 = state.w8 ^ state.w95;
        }
        {
            state.w146 = state.w95 ^ state.w146;
        }
        // w95 = w9 & ~w115 replaces the w34 | w124 mask after its last use in the fold into w146.
        state.w95 = state.w9 & ~state.w115;
        {
            state.w8 = state.w95 & state.w112;
        }
        state.w8 = state.w134 & state.w8;
        state.w8 = state.w173 ^ state.w8;
        {
            state.w8 = state.w63 | state.w8;
        }
        {
            state.w173 = state.w9 & state.w89;
        }
        {
            state.w36 = state.w173 ^ state.w36;
        }
        {
            state.w36 = state.w36 & state.w112;
        }
        {
            state.w173 = state.w9 & ~state.w115;
        }
        {
            state.w173 = state.w76 ^ state.w173;
        }
        {
            state.w58 = state.w173 ^ state.w58;
        }
        state.w58 = state.w134 & ~state.w58;
        state.w58 = state.w109 ^ state.w58;
        state.w58 = state.w63 & state.w58;
        state.w58 = state.w153 ^ state.w58;
        {
            // w30 is folded, replacing the selector used in the first block. With w44 it yields
            // w58 = w44 ^ w30, w153 = w44 & w30, w109 = w44 & ~w30, w76 = w30 & ~w44, w96 = w30 &
            // w44 and w18 = w44 | w30; for w44 = 1100 and w30 = 1010 these are 0110, 1000, 0100,
            // 0010, 1000 and 1110.
            state.w30 = state.w58 ^ state.w30;
        }
        state.w58 = state.w44 ^ state.w30;
        {
            state.w153 = state.w44 & state.w30;
        }
        state.w109 = state.w44 & ~state.w30;
        {
            // w173 = (w30 | w109) & ~w179 reduces to (w30 | w44) & ~w179.
            state.w173 = state.w30 | state.w109;
        }
        state.w173 = state.w173 & ~state.w179;
        state.w76 = state.w30 & ~state.w44;
        {
            state.w96 = state.w30 & ~state.w76;
        }
        state.w38 = state.w96 & ~state.w179;
        {
            state.w123 = state.w179 | state.w96;
        }
        {
            state.w18 = state.w44 | state.w30;
        }
        {
            state.w111 = ~state.w30;
        }
        state.w69 = state.w115 | state.w9;
        {
            state.w69 = state.w28 ^ state.w69;
        }
        {
            state.w28 = state.w112 | state.w69;
        }
        {
            state.w28 = state.w95 ^ state.w28;
        }
        {
            state.w28 = state.w134 & state.w28;
        }
        {
            state.w28 = state.w133 ^ state.w28;
        }
        {
            state.w8 = state.w28 ^ state.w8;
        }
        {
            // w40 receives the result and w8 its complement; w40 later masks terms in the w2
            // group.
            state.w40 = state.w8 ^ state.w40;
        }
        state.w8 = ~state.w40;
        {
            state.w36 = state.w69 ^ state.w36;
        }
        {
            state.w36 = state.w134 & state.w36;
        }
        {
            state.w158 = state.w69 ^ state.w158;
        }
        {
            state.w36 = state.w158 ^ state.w36;
        }
        {
            state.w36 = state.w36 & ~state.w63;
        }
        {
            state.w36 = state.w35 ^ state.w36;
        }
        {
            // w12 is folded and combined with w20: w36 = w20 & ~w12, w158 = w12 ^ w20, w69 = w12 &
            // ~w20, w28 = w12 | w20, w95 = w12 & w20 and w133 = ~w12.
            state.w12 = state.w36 ^ state.w12;
        }
        {
            state.w36 = state.w20 & ~state.w12;
        }
        {
            state.w35 = state.w36 & ~state.w122;
        }
        {
            state.w158 = state.w12 ^ state.w20;
        }
        {
            state.w69 = state.w12 & ~state.w20;
        }
        {
            state.w28 = state.w69 | state.w20;
        }
        {
            state.w133 = ~state.w12;
        }
        {
            state.w95 = state.w20 & state.w12;
        }
        {
            // w91 still holds the OR with w76 taken in the first block; it is combined here with
            // the rewritten w46.
            state.w91 = state.w46 ^ state.w91;
        }
        {
            state.w94 = state.w91 ^ state.w94;
        }
        {
            state.w94 = state.w54 & state.w94;
        }
        {
            state.w94 = state.w73 ^ state.w94;
        }
        {
            // w61 receives the result and serves as the selector in many w61 & x and w61 & ~x
            // steps, each followed by an XOR with a partner word; it is reused as scratch only
            // after its last read as a selector, in the w140 group.
            state.w61 = state.w94 ^ state.w61;
        }
        {
            state.w94 = state.w61 & ~state.w100;
        }
        {
            state.w94 = state.w136 ^ state.w94;
        }
        {
            state.w73 = state.w61 & ~state.w39;
        }
        {
            state.w73 = state.w1 ^ state.w73;
        }
        {
            state.w73 = state.w73 & ~state.w15;
        }
        {
            state.w73 = state.w81 ^ state.w73;
        }
        {
            state.w91 = state.w61 & ~state.w39;
        }
        {
            state.w91 = state.w39 ^ state.w91;
        }
        {
            state.w91 = state.w31 | state.w91;
        }
        {
            state.w46 = state.w61 & state.w136;
        }
        {
            state.w46 = state.w39 ^ state.w46;
        }
        {
            state.w98 = state.w61 & state.w171;
        }
        {
            state.w98 = state.w155 ^ state.w98;
        }
        {
            state.w113 = state.w98 ^ state.w113;
        }
        {
            state.w98 = state.w61 & ~state.w136;
        }
        {
            state.w98 = state.w1 ^ state.w98;
        }
        {
            state.w68 = state.w61 & state.w171;
        }
        {
            state.w91 = state.w68 ^ state.w91;
        }
        {
            state.w91 = state.w23 & state.w91;
        }
        {
            state.w68 = state.w61 & ~state.w186;
        }
        {
            state.w68 = state.w15 | state.w68;
        }
        {
            state.w68 = state.w46 ^ state.w68;
        }
        {
            state.w46 = state.w61 & ~state.w100;
        }
        {
            state.w46 = state.w155 ^ state.w46;
        }
        {
            state.w13 = state.w61 & state.w171;
        }
        {
            state.w13 = state.w100 ^ state.w13;
        }
        {
            state.w13 = state.w31 | state.w13;
        }
        {
            state.w151 = state.w61 & ~state.w151;
        }
        {
            state.w151 = state.w130 ^ state.w151;
        }
        {
            // w159 is folded, and with w86, w24 and w44 it drives the next group; w86 is rewritten
            // only after its last read as an input of this group.
            state.w159 = state.w151 ^ state.w159;
        }
        {
            state.w151 = state.w159 & state.w86;
        }
        {
            state.w151 = state.w151 & ~state.w24;
        }
        {
            state.w151 = state.w86 ^ state.w151;
        }
        {
            state.w6 = state.w151 ^ state.w6;
        }
        {
            state.w130 = state.w86 & ~state.w159;
        }
        {
            state.w130 = state.w130 & ~state.w24;
        }
        {
            state.w130 = state.w86 ^ state.w130;
        }
        {
            state.w137 = state.w159 & ~state.w86;
        }
        {
            state.w116 = state.w137 & ~state.w24;
        }
        {
            state.w116 = state.w137 ^ state.w116;
        }
        {
            state.w128 = state.w116 ^ state.w128;
        }
        {
            state.w116 = state.w24 | state.w137;
        }
        {
            state.w116 = state.w86 ^ state.w116;
        }
        {
            state.w137 = state.w24 | state.w137;
        }
        {
            state.w79 = state.w159 | state.w86;
        }
        {
            state.w79 = state.w79 ^ state.w24;
        }
        {
            state.w79 = state.w79 & state.w44;
        }
        {
            state.w106 = state.w159 & ~state.w24;
        }
        {
            state.w106 = state.w86 ^ state.w106;
        }
        {
            state.w152 = state.w44 | state.w106;
        }
        {
            state.w152 = state.w151 ^ state.w152;
        }
        {
            state.w151 = state.w106 & ~state.w44;
        }
        {
            state.w151 = state.w86 ^ state.w151;
        }
        {
            state.w79 = state.w106 ^ state.w79;
        }
        {
            state.w106 = ~state.w159;
        }
        {
            state.w80 = state.w159 ^ state.w86;
        }
        {
            state.w185 = state.w80 ^ state.w185;
        }
        {
            state.w59 = state.w44 | state.w185;
        }
        {
            state.w59 = state.w137 ^ state.w59;
        }
        {
            state.w185 = state.w185 & ~state.w44;
        }
        {
            state.w137 = state.w24 | state.w80;
        }
        {
            state.w137 = state.w159 ^ state.w137;
        }
        {
            state.w16 = state.w44 | state.w137;
        }
        {
            state.w16 = state.w86 ^ state.w16;
        }
        {
            state.w137 = state.w44 | state.w137;
        }
        {
            state.w137 = state.w116 ^ state.w137;
        }
        {
            state.w116 = state.w24 | state.w80;
        }
        {
            state.w116 = state.w86 ^ state.w116;
        }
        {
            // w86 = w116 ^ (w116 & ~w44) reduces to w116 & w44; the later reads of w86, in the w32
            // group, see this value.
            state.w86 = state.w116 & ~state.w44;
        }
        {
            state.w86 = state.w116 ^ state.w86;
        }
        {
            state.w116 = state.w80 ^ state.w24;
        }
        {
            state.w3 = state.w116 ^ state.w3;
        }
        {
            state.w116 = state.w80 & ~state.w24;
        }
        {
            state.w116 = state.w159 ^ state.w116;
        }
        {
            state.w185 = state.w116 ^ state.w185;
        }
        {
            state.w80 = state.w80 & state.w44;
        }
        {
            state.w80 = state.w66 ^ state.w80;
        }
        {
            state.w159 = state.w159 & ~state.w44;
        }
        {
            state.w159 = state.w130 ^ state.w159;
        }
        {
            state.w148 = state.w61 & ~state.w148;
        }
        {
            state.w148 = state.w172 ^ state.w148;
        }
        {
            // w2 is folded and then combined with w135, w24, w105, w10, w127, w149 and w40; it is
            // overwritten as scratch only after this group.
            state.w2 = state.w148 ^ state.w2;
        }
        {
            state.w148 = state.w105 & state.w2;
        }
        {
            state.w148 = state.w57 ^ state.w148;
        }
        {
            state.w172 = state.w135 & state.w2;
        }
        {
            state.w101 = state.w2 | state.w101;
        }
        {
            state.w101 = state.w118 ^ state.w101;
        }
        {
            state.w130 = state.w2 & ~state.w24;
        }
        {
            state.w66 = state.w130 ^ state.w135;
        }
        {
            // w116 = w130 ^ (w135 & w130) reduces to w130 & ~w135, with w130 = w2 & ~w24; its
            // previous value was already added into w185.
            state.w116 = state.w135 & state.w130;
        }
        {
            state.w116 = state.w130 ^ state.w116;
        }
        {
            state.w116 = state.w116 & state.w149;
        }
        {
            state.w130 = state.w127 & ~state.w2;
        }
        {
            state.w130 = state.w139 ^ state.w130;
        }
        {
            state.w75 = state.w2 | state.w71;
        }
        {
            state.w75 = state.w10 & ~state.w75;
        }
        {
            state.w175 = state.w175 ^ state.w2;
        }
        {
            state.w104 = state.w175 ^ state.w104;
        }
        {
            state.w104 = state.w10 & ~state.w104;
        }
        {
            state.w104 = state.w148 ^ state.w104;
        }
        {
            // w148 = w127 ^ (w2 | w127) reduces to w2 & ~w127; with w2 = 1100 and w127 = 1010 this
            // is 0100.
            state.w148 = state.w2 | state.w127;
        }
        {
            state.w148 = state.w127 ^ state.w148;
        }
        {
            state.w147 = state.w148 ^ state.w147;
        }
        {
            state.w147 = state.w10 & state.w147;
        }
        {
            // w175 = w2 | w24 is read by the next several terms and later narrowed to (w2 | w24) &
            // ~w24 = w2 & ~w24.
            state.w175 = state.w2 | state.w24;
        }
        {
            state.w169 = state.w135 & ~state.w175;
        }
        {
            state.w169 = state.w175 ^ state.w169;
        }
        {
            state.w169 = state.w149 | state.w169;
        }
        {
            state.w116 = state.w175 ^ state.w116;
        }
        {
            state.w120 = state.w135 & state.w175;
        }
        {
            state.w103 = state.w149 | state.w175;
        }
        {
            state.w25 = state.w135 & state.w175;
        }
        {
            state.w25 = state.w24 ^ state.w25;
        }
        {
            state.w169 = state.w25 ^ state.w169;
        }
        {
            state.w169 = state.w169 & ~state.w40;
        }
        {
            state.w175 = state.w175 & ~state.w24;
        }
        {
            state.w25 = state.w118 & ~state.w2;
        }
        {
            state.w25 = state.w57 ^ state.w25;
        }
        {
            state.w145 = state.w105 & ~state.w25;
        }
        {
            state.w77 = state.w105 & state.w25;
        }
        {
            state.w107 = ~state.w2;
        }
        {
            state.w188 = state.w2 | state.w127;
        }
        {
            state.w188 = state.w71 ^ state.w188;
        }
        {
            state.w188 = state.w105 & state.w188;
        }
        {
            state.w188 = state.w101 ^ state.w188;
        }
        {
            state.w101 = state.w2 | state.w135;
        }
        {
            state.w101 = state.w127 ^ state.w101;
        }
        {
            state.w170 = state.w105 & ~state.w101;
        }
        {
            // w62 = w24 & ~w2, the mirror of the narrowed w175.
            state.w62 = state.w24 & ~state.w2;
        }
        {
            state.w189 = state.w135 & state.w62;
        }
        {
            state.w189 = state.w189 & ~state.w149;
        }
        {
            state.w190 = state.w149 | state.w62;
        }
        {
            state.w190 = state.w66 ^ state.w190;
        }
        {
            state.w66 = state.w135 & state.w62;
        }
        {
            state.w62 = state.w62 & state.w149;
        }
        {
            state.w191 = state.w139 & ~state.w2;
        }
        {
            state.w191 = state.w10 & ~state.w191;
        }
        {
            // w192 = w2 ^ w24 is kept for several later terms, including w193, w194, w120 and
            // w145.
            state.w192 = state.w2 ^ state.w24;
        }
        {
            state.w193 = state.w192 & ~state.w149;
        }
        {
            state.w194 = state.w135 & ~state.w192;
        }
        {
            state.w194 = state.w24 ^ state.w194;
        }
        {
            state.w62 = state.w194 ^ state.w62;
        }
        {
            state.w62 = state.w40 | state.w62;
        }
        {
            state.w62 = state.w116 ^ state.w62;
        }
        {
            state.w66 = state.w192 ^ state.w66;
        }
        {
            state.w193 = state.w66 ^ state.w193;
        }
        {
            state.w193 = state.w193 & ~state.w40;
        }
        {
            state.w66 = state.w127 & ~state.w2;
        }
        {
            state.w66 = state.w57 ^ state.w66;
        }
        {
            state.w66 = state.w105 & state.w66;
        }
        {
            state.w66 = state.w25 ^ state.w66;
        }
        {
            state.w75 = state.w66 ^ state.w75;
        }
        {
            state.w75 = state.w34 | state.w75;
        }
        {
            state.w57 = state.w57 & ~state.w2;
        }
        {
            state.w77 = state.w57 ^ state.w77;
        }
        {
            state.w71 = state.w2 | state.w71;
        }
        {
            state.w71 = state.w135 ^ state.w71;
        }
        {
            state.w66 = state.w71 | state.w105;
        }
        {
            state.w66 = state.w25 ^ state.w66;
        }
        {
            state.w191 = state.w66 ^ state.w191;
        }
        {
            state.w75 = state.w191 ^ state.w75;
        }
        {
            state.w45 = state.w75 ^ state.w45;
        }
        {
            state.w145 = state.w71 ^ state.w145;
        }
        {
            // From here w127 is no longer w26 | w135: it becomes w135 ^ (w127 & ~w2).
            state.w127 = state.w127 & ~state.w2;
        }
        {
            state.w127 = state.w135 ^ state.w127;
        }
        {
            state.w170 = state.w127 ^ state.w170;
        }
        {
            state.w127 = state.w127 & ~state.w105;
        }
        {
            state.w127 = state.w101 ^ state.w127;
        }
        {
            state.w147 = state.w127 ^ state.w147;
        }
        {
            state.w147 = state.w34 | state.w147;
        }
        {
            // w127 is reused as w2 & w24; a later step turns it into w24 & ~(w2 & w24), which
            // equals w24 & ~w2.
            state.w127 = state.w2 & state.w24;
        }
        {
            state.w101 = state.w149 | state.w127;
        }
        {
            state.w101 = state.w19 ^ state.w101;
        }
        {
            state.w101 = state.w40 | state.w101;
        }
        {
            state.w120 = state.w127 ^ state.w120;
        }
        {
            state.w19 = state.w135 & state.w127;
        }
        {
            state.w71 = state.w40 | state.w19;
        }
        {
            state.w101 = state.w19 ^ state.w101;
        }
        {
            state.w19 = state.w135 & ~state.w127;
        }
        {
            state.w19 = state.w2 ^ state.w19;
        }
        {
            state.w19 = state.w19 & ~state.w149;
        }
        {
            state.w19 = state.w120 ^ state.w19;
        }
        {
            state.w120 = state.w135 & ~state.w127;
        }
        {
            state.w120 = state.w149 | state.w120;
        }
        {
            state.w120 = state.w192 ^ state.w120;
        }
        {
            state.w71 = state.w120 ^ state.w71;
        }
        {
            state.w172 = state.w127 ^ state.w172;
        }
        {
            state.w120 = state.w135 & ~state.w127;
        }
        {
            state.w120 = state.w24 ^ state.w120;
        }
        {
            state.w189 = state.w120 ^ state.w189;
        }
        {
            state.w189 = state.w189 & ~state.w40;
        }
        {
            state.w189 = state.w190 ^ state.w189;
        }
        {
            state.w127 = state.w24 & ~state.w127;
        }
        {
            state.w127 = state.w135 & ~state.w127;
        }
        {
            state.w127 = state.w175 ^ state.w127;
        }
        {
            state.w127 = state.w149 & ~state.w127;
        }
        {
            // w175 = w2 ^ (w135 & w2) reduces to w2 & ~w135.
            state.w175 = state.w135 & state.w2;
        }
        {
            state.w175 = state.w2 ^ state.w175;
        }
        {
            state.w175 = state.w175 & ~state.w149;
        }
        {
            state.w175 = state.w172 ^ state.w175;
        }
        {
            // w172 = w135 ^ (w135 & ~w2) reduces to w135 & w2.
            state.w172 = state.w135 & ~state.w2;
        }
        {
            state.w172 = state.w135 ^ state.w172;
        }
        {
            // w24 is reused as scratch only after every mask built from it in this group has been
            // taken; reads of w24 after this point see the new value.
            state.w24 = state.w172 & ~state.w105;
        }
        {
            state.w24 = state.w148 ^ state.w24;
        }
        {
            state.w24 = state.w10 & ~state.w24;
        }
        {
            state.w24 = state.w188 ^ state.w24;
        }
        {
            state.w147 = state.w24 ^ state.w147;
        }
        {
            // w39 still holds its incoming value here; it is rewritten later in the w61 block.
            state.w147 = state.w147 ^ state.w39;
        }
        {
            state.w172 = state.w105 & state.w172;
        }
        {
            state.w172 = state.w130 ^ state.w172;
        }
        {
            state.w172 = state.w10 & state.w172;
        }
        {
            state.w172 = state.w170 ^ state.w172;
        }
        {
            state.w172 = state.w172 & ~state.w34;
        }
        {
            state.w172 = state.w104 ^ state.w172;
        }
        {
            state.w56 = state.w172 ^ state.w56;
        }
        {
            // w56 is complemented after the fold, so each bit ends as the inverse of the old w56 ^
            // w172. The same fold-then-complement pattern ends w55, w51, w7, w161, w129, w83, w137
            // and w101, and w157 is complemented after its last XOR.
            state.w56 = ~state.w56;
        }
        {
            state.w118 = state.w118 & ~state.w2;
        }
        {
            state.w118 = state.w26 ^ state.w118;
        }
        {
            state.w154 = state.w118 ^ state.w154;
        }
        {
            state.w154 = state.w10 & ~state.w154;
        }
        {
            state.w154 = state.w145 ^ state.w154;
        }
        {
            state.w145 = state.w135 & state.w2;
        }
        {
            state.w145 = state.w192 ^ state.w145;
        }
        {
            state.w127 = state.w145 ^ state.w127;
        }
        {
            state.w169 = state.w127 ^ state.w169;
        }
        {
            state.w103 = state.w145 ^ state.w103;
        }
        {
            state.w103 = state.w103 & ~state.w40;
        }
        {
            state.w103 = state.w175 ^ state.w103;
        }
        {
            state.w149 = state.w145 & ~state.w149;
        }
        {
            state.w149 = state.w194 ^ state.w149;
        }
        {
            state.w149 = state.w40 | state.w149;
        }
        {
            state.w149 = state.w19 ^ state.w149;
        }
        {
            // w2 is now reused as scratch; after masks by w105, w10 and w34, its final value is
            // folded into w134.
            state.w2 = state.w139 ^ state.w2;
        }
        {
            state.w2 = state.w105 & ~state.w2;
        }
        {
            state.w2 = state.w57 ^ state.w2;
        }
        {
            state.w2 = state.w10 & state.w2;
        }
        {
            state.w2 = state.w77 ^ state.w2;
        }
        {
            state.w2 = state.w34 | state.w2;
        }
        {
            state.w2 = state.w154 ^ state.w2;
        }
        {
            state.w134 = state.w2 ^ state.w134;
        }
        {
            state.w136 = state.w61 & ~state.w136;
        }
        {
            state.w81 = state.w61 & ~state.w81;
        }
        {
            state.w81 = state.w7 ^ state.w81;
        }
        {
            state.w81 = state.w31 | state.w81;
        }
        {
            state.w81 = state.w98 ^ state.w81;
        }
        {
            state.w81 = state.w23 & ~state.w81;
        }
        {
            state.w98 = state.w61 & ~state.w7;
        }
        {
            // w2 is taken once more as scratch, from w98 and w15, and ends up folded into w13.
            state.w2 = state.w98 & ~state.w15;
        }
        {
            state.w2 = state.w61 ^ state.w2;
        }
        {
            state.w13 = state.w2 ^ state.w13;
        }
        {
            state.w13 = state.w23 & ~state.w13;
        }
        {
            state.w98 = state.w15 | state.w98;
        }
        {
            state.w1 = state.w61 & state.w1;
        }
        {
            state.w1 = state.w39 ^ state.w1;
        }
        {
            state.w1 = state.w1 & state.w15;
        }
        {
            state.w39 = state.w61 & ~state.w155;
        }
        {
            state.w39 = state.w7 ^ state.w39;
        }
        {
            state.w39 = state.w15 | state.w39;
        }
        {
            state.w39 = state.w94 ^ state.w39;
        }
        {
            state.w39 = state.w31 | state.w39;
        }
        {
            state.w39 = state.w68 ^ state.w39;
        }
        {
            state.w81 = state.w39 ^ state.w81;
        }
        {
            // w50 takes the result and w81 its complement; w50 then gates w17, w114, w141 and w183
            // with | and & ~.
            state.w50 = state.w81 ^ state.w50;
        }
        {
            state.w81 = ~state.w50;
        }
        {
            state.w155 = state.w155 ^ state.w61;
        }
        {
            state.w98 = state.w155 ^ state.w98;
        }
        {
            state.w110 = state.w61 & ~state.w110;
        }
        {
            state.w110 = state.w78 ^ state.w110;
        }
        {
            // w22 is folded and then selects, via & and & ~, between words prepared in the w132
            // block (w187, w90, w48, w125, w85, w163, w74 and w138), with w30 as a second
            // selector.
            state.w22 = state.w110 ^ state.w22;
        }
        {
            state.w187 = state.w22 & ~state.w187;
        }
        {
            state.w187 = state.w142 ^ state.w187;
        }
        {
            state.w90 = state.w22 & ~state.w90;
        }
        {
            state.w90 = state.w92 ^ state.w90;
        }
        {
            // w30 here is the value folded in the w26 group, not the incoming one.
            state.w90 = state.w30 & state.w90;
        }
        {
            state.w48 = state.w22 & state.w48;
        }
        {
            state.w48 = state.w126 ^ state.w48;
        }
        {
            state.w90 = state.w48 ^ state.w90;
        }
        {
            state.w55 = state.w90 ^ state.w55;
        }
        {
            state.w55 = ~state.w55;
        }
        {
            state.w125 = state.w22 & state.w125;
        }
        {
            state.w125 = state.w119 ^ state.w125;
        }
        {
            state.w85 = state.w22 & state.w85;
        }
        {
            state.w85 = state.w43 ^ state.w85;
        }
        {
            state.w85 = state.w30 & ~state.w85;
        }
        {
            state.w85 = state.w187 ^ state.w85;
        }
        {
            state.w29 = state.w85 ^ state.w29;
        }
        {
            state.w163 = state.w22 & ~state.w163;
        }
        {
            state.w163 = state.w180 ^ state.w163;
        }
        {
            state.w74 = state.w22 & ~state.w74;
        }
        {
            state.w74 = state.w60 ^ state.w74;
        }
        {
            state.w74 = state.w74 & state.w30;
        }
        {
            state.w74 = state.w163 ^ state.w74;
        }
        {
            state.w112 = state.w74 ^ state.w112;
        }
        {
            state.w138 = state.w22 & state.w138;
        }
        {
            state.w138 = state.w131 ^ state.w138;
        }
        {
            state.w138 = state.w30 & ~state.w138;
        }
        {
            state.w138 = state.w125 ^ state.w138;
        }
        {
            state.w51 = state.w138 ^ state.w51;
        }
        {
            state.w51 = ~state.w51;
        }
        {
            state.w102 = state.w61 & state.w102;
        }
        {
            state.w102 = state.w27 ^ state.w102;
        }
        {
            // w4 is folded and selects between words prepared in the w26 block; the results land
            // in w7, w161, w47 and w21.
            state.w4 = state.w102 ^ state.w4;
        }
        {
            state.w156 = state.w4 & ~state.w156;
        }
        {
            state.w156 = state.w72 ^ state.w156;
        }
        {
            state.w17 = state.w4 & state.w17;
        }
        {
            state.w17 = state.w42 ^ state.w17;
        }
        {
            state.w17 = state.w50 | state.w17;
        }
        {
            state.w114 = state.w4 & ~state.w114;
        }
        {
            state.w114 = state.w146 ^ state.w114;
        }
        {
            state.w114 = state.w114 & ~state.w50;
        }
        {
            state.w144 = state.w4 & ~state.w144;
        }
        {
            state.w144 = state.w177 ^ state.w144;
        }
        {
            state.w17 = state.w144 ^ state.w17;
        }
        {
            state.w7 = state.w17 ^ state.w7;
        }
        {
            state.w7 = ~state.w7;
        }
        {
            state.w99 = state.w4 & ~state.w99;
        }
        {
            state.w99 = state.w33 ^ state.w99;
        }
        {
            state.w141 = state.w4 & state.w141;
        }
        {
            state.w141 = state.w165 ^ state.w141;
        }
        {
            state.w141 = state.w50 | state.w141;
        }
        {
            state.w141 = state.w156 ^ state.w141;
        }
        {
            state.w161 = state.w141 ^ state.w161;
        }
        {
            state.w161 = ~state.w161;
        }
        {
            state.w181 = state.w4 & ~state.w181;
        }
        {
            state.w181 = state.w0 ^ state.w181;
        }
        {
            state.w114 = state.w181 ^ state.w114;
        }
        {
            state.w47 = state.w114 ^ state.w47;
        }
        {
            state.w183 = state.w4 & state.w183;
        }
        {
            state.w183 = state.w166 ^ state.w183;
        }
        {
            state.w183 = state.w50 | state.w183;
        }
        {
            state.w183 = state.w99 ^ state.w183;
        }
        {
            state.w21 = state.w183 ^ state.w21;
        }
        {
            // w183 is reused as w100 ^ (w61 & ~w100), which equals w100 | w61, once its previous
            // value has been folded into w21.
            state.w183 = state.w61 & ~state.w100;
        }
        {
            state.w183 = state.w100 ^ state.w183;
        }
        {
            state.w176 = state.w183 ^ state.w176;
        }
        {
            state.w176 = state.w176 & ~state.w31;
        }
        {
            state.w176 = state.w73 ^ state.w176;
        }
        {
            state.w176 = state.w23 & ~state.w176;
        }
        {
            state.w1 = state.w183 ^ state.w1;
        }
        {
            state.w1 = state.w31 | state.w1;
        }
        {
            state.w1 = state.w113 ^ state.w1;
        }
        {
            state.w176 = state.w1 ^ state.w176;
        }
        {
            // w54 is folded here, so every mask built from w54 below differs from the w54 read in
            // the first block.
            state.w54 = state.w176 ^ state.w54;
        }
        {
            state.w176 = state.w44 ^ state.w54;
        }
        {
            state.w1 = state.w54 | state.w18;
        }
        {
            state.w1 = state.w58 ^ state.w1;
        }
        {
            state.w1 = state.w179 | state.w1;
        }
        {
            state.w113 = state.w54 | state.w30;
        }
        {
            state.w113 = state.w58 ^ state.w113;
        }
        {
            state.w38 = state.w113 ^ state.w38;
        }
        {
            state.w113 = state.w76 & ~state.w54;
        }
        {
            state.w173 = state.w113 ^ state.w173;
        }
        {
            state.w173 = state.w164 | state.w173;
        }
        {
            state.w73 = state.w54 | state.w76;
        }
        {
            state.w73 = state.w30 ^ state.w73;
        }
        {
            state.w100 = state.w58 & ~state.w54;
        }
        {
            state.w18 = state.w54 | state.w18;
        }
        {
            state.w18 = state.w44 ^ state.w18;
        }
        {
            state.w99 = state.w179 | state.w18;
        }
        {
            state.w157 = state.w18 ^ state.w157;
        }
        {
            state.w157 = state.w164 | state.w157;
        }
        {
            state.w50 = state.w153 & ~state.w54;
        }
        {
            state.w50 = state.w50 & ~state.w179;
        }
        {
            state.w50 = state.w164 | state.w50;
        }
        {
            state.w166 = state.w54 | state.w30;
        }
        {
            state.w166 = state.w96 ^ state.w166;
        }
        {
            state.w96 = state.w76 & ~state.w54;
        }
        {
            state.w96 = state.w76 ^ state.w96;
        }
        {
            state.w96 = state.w179 | state.w96;
        }
        {
            state.w114 = state.w30 & ~state.w54;
        }
        {
            state.w96 = state.w114 ^ state.w96;
        }
        {
            state.w114 = state.w54 | state.w30;
        }
        {
            state.w114 = state.w30 ^ state.w114;
        }
        {
            state.w114 = state.w114 & ~state.w179;
        }
        {
            state.w114 = state.w100 ^ state.w114;
        }
        {
            state.w100 = state.w109 & ~state.w54;
        }
        {
            state.w100 = state.w109 ^ state.w100;
        }
        {
            state.w181 = state.w179 | state.w100;
        }
        {
            state.w181 = state.w176 ^ state.w181;
        }
        {
            state.w176 = state.w44 & ~state.w54;
        }
        {
            state.w176 = state.w30 ^ state.w176;
        }
        {
            state.w1 = state.w176 ^ state.w1;
        }
        {
            state.w50 = state.w1 ^ state.w50;
        }
        {
            state.w176 = state.w179 & state.w176;
        }
        {
            state.w176 = state.w113 ^ state.w176;
        }
        {
            state.w157 = state.w176 ^ state.w157;
        }
        {
            state.w157 = state.w157 & ~state.w49;
        }
        {
            // w44 is reused as scratch only after its last read as a selector; it ends as the
            // complement of the folded w54.
            state.w44 = state.w54 | state.w44;
        }
        {
            state.w44 = state.w76 ^ state.w44;
        }
        {
            state.w99 = state.w44 ^ state.w99;
        }
        {
            state.w44 = state.w54 | state.w76;
        }
        {
            state.w44 = state.w44 & ~state.w179;
        }
        {
            state.w44 = state.w18 ^ state.w44;
        }
        {
            state.w44 = state.w164 | state.w44;
        }
        {
            state.w44 = state.w114 ^ state.w44;
        }
        {
            state.w157 = state.w44 ^ state.w157;
        }
        {
            // w61 still holds its folded value here; it is rewritten as scratch only in the w140
            // group.
            state.w157 = state.w157 ^ state.w61;
        }
        {
            state.w157 = ~state.w157;
        }
        {
            state.w44 = ~state.w54;
        }
        {
            state.w114 = state.w76 & ~state.w54;
        }
        {
            state.w114 = state.w153 ^ state.w114;
        }
        {
            state.w153 = state.w179 | state.w114;
        }
        {
            state.w153 = state.w100 ^ state.w153;
        }
        {
            state.w153 = state.w153 & ~state.w164;
        }
        {
            state.w153 = state.w38 ^ state.w153;
        }
        {
            state.w114 = state.w114 & ~state.w179;
        }
        {
            state.w114 = state.w166 ^ state.w114;
        }
        {
            state.w114 = state.w114 & ~state.w164;
        }
        {
            state.w114 = state.w181 ^ state.w114;
        }
        {
            state.w181 = state.w109 & ~state.w54;
        }
        {
            state.w181 = state.w58 ^ state.w181;
        }
        {
            state.w162 = state.w181 ^ state.w162;
        }
        {
            state.w162 = state.w164 | state.w162;
        }
        {
            state.w162 = state.w96 ^ state.w162;
        }
        {
            state.w162 = state.w49 | state.w162;
        }
        {
            state.w162 = state.w153 ^ state.w162;
        }
        {
            // w9 takes a second update; the masks built from w9 in the w112 block used its first
            // value.
            state.w9 = state.w162 ^ state.w9;
        }
        {
            state.w179 = state.w181 & ~state.w179;
        }
        {
            state.w179 = state.w73 ^ state.w179;
        }
        {
            state.w173 = state.w179 ^ state.w173;
        }
        {
            state.w173 = state.w173 & ~state.w49;
        }
        {
            state.w173 = state.w114 ^ state.w173;
        }
        {
            // w121 takes its second update, combining the w179 and w173 terms masked by w49.
            state.w121 = state.w173 ^ state.w121;
        }
        {
            state.w76 = state.w54 | state.w76;
        }
        {
            state.w76 = state.w109 ^ state.w76;
        }
        {
            state.w123 = state.w76 ^ state.w123;
        }
        {
            state.w123 = state.w123 & ~state.w164;
        }
        {
            state.w123 = state.w99 ^ state.w123;
        }
        {
            state.w123 = state.w49 | state.w123;
        }
        {
            state.w123 = state.w50 ^ state.w123;
        }
        {
            state.w129 = state.w123 ^ state.w129;
        }
        {
            state.w129 = ~state.w129;
        }
        {
            state.w183 = state.w15 | state.w183;
        }
        {
            state.w183 = state.w183 & ~state.w31;
        }
        {
            state.w183 = state.w98 ^ state.w183;
        }
        {
            state.w13 = state.w183 ^ state.w13;
        }
        {
            // w32 is folded and selects between words prepared in the w159 group and the w2 group,
            // with w164 as a second selector; the results land in w37, w89, w83, w137, w41, w67,
            // w84 and w101.
            state.w32 = state.w13 ^ state.w32;
        }
        {
            state.w193 = state.w32 | state.w193;
        }
        {
            state.w193 = state.w149 ^ state.w193;
        }
        {
            state.w37 = state.w193 ^ state.w37;
        }
        {
            state.w137 = state.w32 & ~state.w137;
        }
        {
            state.w137 = state.w6 ^ state.w137;
        }
        {
            state.w137 = state.w164 & ~state.w137;
        }
        {
            state.w152 = state.w32 & state.w152;
        }
        {
            state.w152 = state.w79 ^ state.w152;
        }
        {
            state.w152 = state.w152 & ~state.w164;
        }
        {
            state.w159 = state.w32 & state.w159;
        }
        {
            state.w159 = state.w164 | state.w159;
        }
        {
            state.w103 = state.w103 | state.w32;
        }
        {
            state.w103 = state.w169 ^ state.w103;
        }
        {
            state.w89 = state.w103 ^ state.w89;
        }
        {
            state.w86 = state.w32 & ~state.w86;
        }
        {
            state.w86 = state.w3 ^ state.w86;
        }
        {
            state.w152 = state.w86 ^ state.w152;
        }
        {
            state.w83 = state.w152 ^ state.w83;
        }
        {
            state.w83 = ~state.w83;
        }
        {
            state.w137 = state.w86 ^ state.w137;
        }
        {
            state.w137 = state.w137 ^ state.w31;
        }
        {
            state.w137 = ~state.w137;
        }
        {
            state.w59 = state.w32 & state.w59;
        }
        {
            state.w59 = state.w185 ^ state.w59;
        }
        {
            state.w159 = state.w59 ^ state.w159;
        }
        {
            state.w41 = state.w159 ^ state.w41;
        }
        {
            state.w62 = state.w62 & ~state.w32;
        }
        {
            state.w62 = state.w189 ^ state.w62;
        }
        {
            state.w67 = state.w62 ^ state.w67;
        }
        {
            state.w16 = state.w32 & ~state.w16;
        }
        {
            state.w16 = state.w128 ^ state.w16;
        }
        {
            // w164 here is still the value folded in the w121 block; it is overwritten with w16 &
            // ~w164 and then added into w84.
            state.w164 = state.w16 & ~state.w164;
        }
        {
            state.w151 = state.w32 & ~state.w151;
        }
        {
            state.w151 = state.w80 ^ state.w151;
        }
        {
            state.w164 = state.w151 ^ state.w164;
        }
        {
            state.w84 = state.w164 ^ state.w84;
        }
        {
            state.w101 = state.w101 & ~state.w32;
        }
        {
            state.w101 = state.w71 ^ state.w101;
        }
        {
            state.w101 = state.w101 ^ state.w15;
        }
        {
            state.w101 = ~state.w101;
        }
        {
            // w171 and w186 are rewritten from w61, w15 and w136; the combined result passes
            // through w31 and w91 into w140.
            state.w171 = state.w61 & state.w171;
        }
        {
            state.w171 = state.w186 ^ state.w171;
        }
        {
            state.w186 = state.w171 & ~state.w15;
        }
        {
            state.w186 = state.w136 ^ state.w186;
        }
        {
            state.w31 = state.w186 & ~state.w31;
        }
        {
            state.w171 = state.w15 | state.w171;
        }
        {
            state.w171 = state.w46 ^ state.w171;
        }
        {
            state.w31 = state.w171 ^ state.w31;
        }
        {
            state.w91 = state.w31 ^ state.w91;
        }
        {
            // w140 is folded and then combined with w122, w108, w93, w20, w12 and w158 into the
            // last group of masks; the results land in w11 and w97.
            state.w140 = state.w91 ^ state.w140;
        }
        {
            state.w91 = state.w108 & ~state.w140;
        }
        {
            state.w95 = state.w95 & ~state.w140;
        }
        {
            state.w95 = state.w20 ^ state.w95;
        }
        {
            state.w95 = state.w95 & state.w122;
        }
        {
            state.w31 = state.w93 & state.w140;
        }
        {
            state.w171 = state.w31 & ~state.w122;
        }
        {
            state.w171 = state.w108 & state.w171;
        }
        {
            state.w171 = state.w132 & ~state.w171;
        }
        {
            // w46 = w20 ^ (w28 & ~w140) uses w28 = w12 | w20 from the w12 block.
            state.w46 = state.w28 & ~state.w140;
        }
        {
            state.w46 = state.w20 ^ state.w46;
        }
        {
            // w15 = w122 | w140 overwrites the incoming w15 only after its last use as a selector
            // in the w61 and w32 blocks.
            state.w15 = state.w122 | state.w140;
        }
        {
            state.w186 = state.w15 & ~state.w108;
        }
        {
            state.w15 = state.w15 | state.w108;
        }
        {
            state.w136 = state.w20 & ~state.w140;
        }
        {
            state.w136 = state.w69 ^ state.w136;
        }
        {
            state.w136 = state.w122 & ~state.w136;
        }
        {
            state.w61 = state.w12 & ~state.w140;
        }
        {
            state.w61 = state.w20 ^ state.w61;
        }
        {
            state.w61 = state.w122 | state.w61;
        }
        {
            state.w61 = state.w158 ^ state.w61;
        }
        {
            state.w61 = state.w4 & ~state.w61;
        }
        {
            state.w71 = state.w140 | state.w20;
        }
        {
            state.w71 = state.w158 ^ state.w71;
        }
        {
            state.w164 = state.w71 & ~state.w122;
        }
        {
            state.w164 = state.w46 ^ state.w164;
        }
        {
            state.w95 = state.w71 ^ state.w95;
        }
        {
            state.w61 = state.w95 ^ state.w61;
        }
        {
            state.w95 = state.w93 & ~state.w140;
        }
        {
            state.w71 = state.w95 & ~state.w122;
        }
        {
            state.w71 = state.w31 ^ state.w71;
        }
        {
            state.w91 = state.w71 ^ state.w91;
        }
        {
            state.w71 = state.w108 & state.w95;
        }
        {
            state.w46 = state.w95 & ~state.w122;
        }
        {
            state.w184 = state.w46 ^ state.w184;
        }
        {
            state.w184 = state.w132 & state.w184;
        }
        {
            state.w184 = state.w186 ^ state.w184;
        }
        {
            state.w184 = state.w184 & ~state.w64;
        }
        {
            // With the next step, w95 = (w93 & ~w140) ^ w122 ^ w108.
            state.w95 = state.w95 ^ state.w122;
        }
        {
            state.w95 = state.w95 ^ state.w108;
        }
        {
            state.w186 = state.w140 | state.w158;
        }
        {
            state.w186 = state.w20 ^ state.w186;
        }
        {
            state.w46 = state.w140 | state.w20;
        }
        {
            state.w46 = state.w36 ^ state.w46;
        }
        {
            state.w46 = state.w46 & ~state.w122;
        }
        {
            state.w151 = state.w140 | state.w12;
        }
        {
            state.w151 = state.w20 ^ state.w151;
        }
        {
            state.w151 = state.w122 & ~state.w151;
        }
        {
            state.w151 = state.w158 ^ state.w151;
        }
        {
            state.w151 = state.w4 & state.w151;
        }
        {
            state.w80 = state.w140 & ~state.w122;
        }
        {
            state.w80 = state.w31 ^ state.w80;
        }
        {
            state.w36 = state.w36 & ~state.w140;
        }
        {
            state.w36 = state.w122 | state.w36;
        }
        {
            state.w36 = state.w186 ^ state.w36;
        }
        {
            state.w151 = state.w36 ^ state.w151;
        }
        {
            state.w158 = state.w140 | state.w158;
        }
        {
            state.w158 = state.w12 ^ state.w158;
        }
        {
            state.w46 = state.w158 ^ state.w46;
        }
        {
            state.w46 = state.w4 & state.w46;
        }
        {
            state.w46 = state.w164 ^ state.w46;
        }
        {
            state.w164 = state.w46 & state.w124;
        }
        {
            state.w164 = state.w61 ^ state.w164;
        }
        {
            state.w11 = state.w164 ^ state.w11;
        }
        {
            state.w46 = state.w124 | state.w46;
        }
        {
            state.w46 = state.w61 ^ state.w46;
        }
        {
            state.w97 = state.w46 ^ state.w97;
        }
        {
            state.w136 = state.w158 ^ state.w136;
        }
        {
            state.w136 = state.w4 & ~state.w136;
        }
        {
            // w158 is set to w122 | w140, the value w15 started from before w108 was ORed in.
            state.w158 = state.w122 | state.w140;
        }
        {
            // w46 ends as the complement of w140.
            state.w46 = ~state.w140;
        }
    }

}
