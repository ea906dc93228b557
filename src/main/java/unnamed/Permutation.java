/*
 * Applies one fixed, branch-free bitsliced boolean step to a CipherState. The constructor binds
 * the state object, and each transform call reads and overwrites its w-named words in place, so
 * consecutive calls compound. Every operation is bitwise, so each bit position of the words is an
 * independent instance of the same circuit. Many words serve both as circuit inputs and as scratch
 * temporaries, so only the order of the assignments makes each read see the intended value. Some
 * results are XORed into an existing word rather than replacing it, which makes that word's prior
 * content part of the output.
 */
package unnamed;

/**
 * One step of a bitsliced boolean circuit. Every assignment combines words of the
 * shared cipher state with AND, OR, XOR and NOT and writes the result back into
 * the state; the byte arrays passed to {@link #transform(byte[], byte[])} are not read.
 */
final class Permutation implements BlockTransform {

    /**
     * Shared reference to the words this transform rewrites. The constructor stores the caller's
     * object as is, so any other holder of the same CipherState sees every change transform makes.
     */
    private CipherState state;

    /**
     * Creates a transform that operates on the given state.
     *
     * @param state the state to modify on transformation.
     */
    Permutation(CipherState state) {
        // No null check is done here; a null state only surfaces as a NullPointerException on the
        // first transform call.
        this.state = state;
    }

    /**
     * Runs the whole circuit as one straight line of assignments with no loops or branches, so
     * every call performs the same operations whatever the word values are. Because the words are
     * updated in place, calling transform twice applies the step twice to already transformed
     * values.
     */
    @Override
    public final void transform(byte input[], byte output[]) {
        // Builds w1 = (((w26 & w66) ^ w139) | w42) & ~w124. For a bit with w26=1, w66=1, w139=0,
        // w42=0 and w124=0 the result bit is 1, and any bit set in w124 forces it to 0.
        state.w1 = state.w26 & state.w66;
        state.w1 = state.w139 ^ state.w1;
        state.w1 = state.w1 | state.w42;
        state.w1 = state.w1 & ~state.w124;
        // w177 becomes w50 ^ (w26 & ~w4) and is then XORed into w144, so the old w144 content
        // carries into the new w1 rather than being discarded.
        state.w177 = state.w26 & ~state.w4;
        state.w177 = state.w50 ^ state.w177;
        state.w144 = state.w177 ^ state.w144;
        state.w1 = state.w144 ^ state.w1;
        // Reads the incoming w181 before overwriting it. The chain ends by XORing into w138 and
        // then w174, after which w138 is free to be reused as scratch.
        state.w181 = state.w26 & ~state.w181;
        state.w181 = state.w184 ^ state.w181;
        state.w138 = state.w181 ^ state.w138;
        state.w174 = state.w138 ^ state.w174;
        // From here w138 is a temporary again. Its accumulated value survives only inside w174,
        // and the new w138 = w66 ^ (w26 & ~w4) is folded into w100 and then w148.
        state.w138 = state.w26 & ~state.w4;
        state.w138 = state.w66 ^ state.w138;
        state.w100 = state.w138 ^ state.w100;
        state.w148 = state.w100 ^ state.w148;
        state.w100 = state.w26 & ~state.w50;
        state.w44 = state.w100 ^ state.w44;
        state.w64 = state.w44 ^ state.w64;
        // The incoming w139 was already consumed by the w1 expression above, so overwriting it
        // with w26 & w139 here leaves that result intact; moving this step above the first w1 step
        // would change w1.
        state.w139 = state.w26 & state.w139;
        state.w139 = state.w180 ^ state.w139;
        state.w168 = state.w139 ^ state.w168;
        state.w139 = state.w42 & state.w139;
        state.w139 = state.w71 ^ state.w139;
        // Computes w186 = w168 ^ (w124 | (w127 ^ (w42 & ~(w186 ^ w26)))), using the w168 just
        // updated by the XOR above, so the two steps must stay in this order.
        state.w186 = state.w186 ^ state.w26;
        state.w186 = state.w42 & ~state.w186;
        state.w186 = state.w127 ^ state.w186;
        state.w186 = state.w124 | state.w186;
        state.w186 = state.w168 ^ state.w186;
        // A running XOR chain: after these four steps w5 holds the XOR of the incoming w5, w82,
        // w101, w128 and w122. Those four words are overwritten as scratch right after, so their
        // contributions survive only inside w5.
        state.w128 = state.w122 ^ state.w128;
        state.w101 = state.w128 ^ state.w101;
        state.w82 = state.w101 ^ state.w82;
        state.w5 = state.w82 ^ state.w5;
        // w101 = w37 | w21 | w5 and w128 are both read from w82 = w21 | w5 before w82 is narrowed
        // by ~w37. w128 simplifies to w5 & ~w21, since (w21 | w5) & ~w21 keeps just the w5 bits
        // outside w21.
        state.w82 = state.w21 | state.w5;
        state.w101 = state.w37 | state.w82;
        state.w128 = state.w82 & ~state.w21;
        state.w82 = state.w82 & ~state.w37;
        state.w82 = state.w5 ^ state.w82;
        // w122 now holds w5 & w21, the shared AND term for the products with w37 and w29 that
        // follow.
        state.w122 = state.w5 & state.w21;
        state.w168 = state.w37 | state.w122;
        state.w168 = state.w128 ^ state.w168;
        state.w165 = state.w168 ^ state.w165;
        // (w37 | w122) ^ w122 reduces to w37 & ~w122: a bit with w37=1, w122=0 gives 1, while
        // w37=1, w122=1 gives 1 ^ 1 = 0.
        state.w128 = state.w37 | state.w122;
        state.w128 = state.w122 ^ state.w128;
        state.w127 = state.w122 & ~state.w37;
        state.w71 = state.w37 | state.w122;
        state.w71 = state.w29 & state.w71;
        // w122 ^ (w122 & ~w37) equals w122 & w37, so w180 ends as w29 & ~(w122 & w37). Where w29
        // is 1, the bit is cleared only where both w122 and w37 are 1.
        state.w180 = state.w122 & ~state.w37;
        state.w180 = state.w122 ^ state.w180;
        state.w180 = state.w29 & ~state.w180;
        // w122 is reused. Its w5 & w21 value now lives only in w168, w128, w127, w71 and w180, and
        // it becomes w154 & ~w5, the base term for the block that follows.
        state.w122 = state.w154 & ~state.w5;
        state.w49 = state.w122 ^ state.w49;
        state.w49 = state.w121 | state.w49;
        // (w33 & ~w122) ^ w122 equals w33 | w122, since the two terms never share a set bit. w44
        // therefore ends as (w33 | w122) & ~w121; for example w33=0, w122=1, w121=0 gives 1.
        state.w44 = state.w33 & ~state.w122;
        state.w44 = state.w122 ^ state.w44;
        state.w44 = state.w44 & ~state.w121;
        state.w100 = state.w33 & ~state.w122;
        state.w100 = state.w5 ^ state.w100;
        state.w49 = state.w100 ^ state.w49;
        // The earlier w33 & ~w122 in w100 was turned into w5 ^ that product and consumed by w49,
        // so the plain product is formed again for the later XOR with w91.
        state.w100 = state.w33 & ~state.w122;
        // w138 = w5 | w122 feeds three consumers (w66, w28 and w181) before being narrowed to w122
        // ^ (w33 & w138), so these reads must come before that overwrite.
        state.w138 = state.w5 | state.w122;
        state.w66 = state.w138 & ~state.w121;
        state.w28 = state.w138 ^ state.w28;
        state.w181 = state.w138 ^ state.w33;
        state.w138 = state.w33 & state.w138;
        state.w138 = state.w122 ^ state.w138;
        state.w184 = state.w138 & ~state.w121;
        // w144 = w33 & ~w5 stays in place until the w49 rebuild further down reads it. w177
        // becomes w51 | (w181 ^ (w121 | w144)), with w181 = (w5 | w122) ^ w33.
        state.w144 = state.w33 & ~state.w5;
        state.w177 = state.w121 | state.w144;
        state.w177 = state.w181 ^ state.w177;
        state.w177 = state.w51 | state.w177;
        // w181 = w5 ^ w21 is the difference term reused by the w52, w166, w101 and w128 products
        // below, each masked with w29 or w37 and then with w84.
        state.w181 = state.w5 ^ state.w21;
        state.w52 = state.w181 & ~state.w37;
        state.w52 = state.w5 ^ state.w52;
        state.w166 = state.w29 & ~state.w181;
        state.w166 = state.w82 ^ state.w166;
        state.w166 = state.w84 & ~state.w166;
        // The w101 read here is still w37 | w21 | w5 from the OR above, so the XOR with w181
        // happens before w101 is rebuilt.
        state.w101 = state.w181 ^ state.w101;
        state.w101 = state.w29 & ~state.w101;
        state.w101 = state.w52 ^ state.w101;
        state.w52 = state.w181 & ~state.w37;
        state.w52 = state.w21 ^ state.w52;
        state.w82 = state.w29 & ~state.w52;
        state.w82 = state.w5 ^ state.w82;
        state.w82 = state.w84 & state.w82;
        state.w82 = state.w165 ^ state.w82;
        state.w52 = state.w29 & ~state.w52;
        state.w52 = state.w128 ^ state.w52;
        state.w52 = state.w84 & ~state.w52;
        state.w128 = state.w29 & ~state.w181;
        state.w128 = state.w168 ^ state.w128;
        state.w128 = state.w84 & state.w128;
        state.w128 = state.w101 ^ state.w128;
        // Splits w128 on w121. The OR into w101 must be taken first because the AND that follows
        // overwrites w128; both halves are later recombined with w52.
        state.w101 = state.w121 | state.w128;
        state.w128 = state.w128 & state.w121;
        // Another XOR chain: w127 picks up w181, w180 picks up that, and w166 picks up w180, so
        // w166 now depends on every term folded in along the way.
        state.w127 = state.w181 ^ state.w127;
        state.w180 = state.w127 ^ state.w180;
        state.w166 = state.w180 ^ state.w166;
        // w166 is split on w121 like w128 above. The OR copy goes to w180 and on into w108, the
        // AND copy goes into w164, and the OR must be read before the AND replaces w166.
        state.w180 = state.w121 | state.w166;
        state.w180 = state.w82 ^ state.w180;
        state.w108 = state.w180 ^ state.w108;
        // Uses the w108 updated on the previous step, not the incoming one.
        state.w180 = state.w93 ^ state.w108;
        state.w166 = state.w121 & state.w166;
        state.w166 = state.w82 ^ state.w166;
        state.w164 = state.w166 ^ state.w164;
        // w164 now acts as a selector. In y ^ (w164 & x) a bit comes straight from y where w164 is
        // 0 and from y ^ x where it is 1. w131 and w173 are read here before later steps in this
        // block overwrite them, and w172 is read twice.
        state.w119 = state.w164 & state.w119;
        state.w119 = state.w131 ^ state.w119;
        state.w41 = state.w119 ^ state.w41;
        state.w119 = state.w164 ^ state.w38;
        state.w131 = state.w38 & state.w164;
        state.w6 = state.w164 & ~state.w6;
        state.w6 = state.w173 ^ state.w6;
        state.w84 = state.w6 ^ state.w84;
        state.w6 = state.w38 & ~state.w164;
        state.w173 = state.w38 & ~state.w164;
        state.w58 = state.w164 & ~state.w58;
        state.w58 = state.w172 ^ state.w58;
        state.w31 = state.w58 ^ state.w31;
        state.w58 = state.w38 & state.w164;
        state.w83 = state.w83 & ~state.w164;
        state.w83 = state.w172 ^ state.w83;
        // w83 ends as w172 ^ (w83 & ~w164) ^ w154, where w154 is still the incoming value at this
        // point.
        state.w83 = state.w83 ^ state.w154;
        // Chain into w34: w71, w52 and w101 are each XORed with the previous result, and w34 then
        // receives all of them. The w34 selections below rely on this finished value.
        state.w71 = state.w127 ^ state.w71;
        state.w52 = state.w71 ^ state.w52;
        state.w101 = state.w52 ^ state.w101;
        state.w34 = state.w101 ^ state.w34;
        // With w34 as selector, w148, w174 and w64 are each mixed and folded into w161, w7 and w47
        // respectively.
        state.w148 = state.w34 & state.w148;
        state.w148 = state.w68 ^ state.w148;
        state.w161 = state.w148 ^ state.w161;
        state.w174 = state.w34 & state.w174;
        state.w174 = state.w186 ^ state.w174;
        state.w7 = state.w174 ^ state.w7;
        state.w64 = state.w34 & ~state.w64;
        state.w64 = state.w74 ^ state.w64;
        state.w47 = state.w64 ^ state.w47;
        // Four words get the same w47 & w31 product. Each copy is later XORed with a different
        // term (w186 with w39, w74 with w167, w174 with w100, w64 with w155), so they cannot share
        // storage.
        state.w64 = state.w47 & state.w31;
        state.w74 = state.w47 & state.w31;
        state.w174 = state.w47 & state.w31;
        state.w186 = state.w47 & state.w31;
        // w139 becomes w1 ^ (w34 & ~w139), using the w1 built at the top of the method. After w21
        // absorbs it, w139 is reused as w84 | w21.
        state.w139 = state.w34 & ~state.w139;
        state.w139 = state.w1 ^ state.w139;
        state.w21 = state.w139 ^ state.w21;
        state.w139 = state.w84 | state.w21;
        // w149 absorbs w52 ^ w128 and then serves as the selector for the whole run that follows,
        // with w2 as the second mask.
        state.w128 = state.w52 ^ state.w128;
        state.w149 = state.w128 ^ state.w149;
        // A & ~w2 factor clears a term where w2 is 1, and a | w2 factor sets it. So where w2 is 1,
        // w60 ends equal to the updated w114, and w114 and w175 get that bit forced to 1 before
        // being combined further.
        state.w114 = state.w114 & state.w149;
        state.w114 = state.w171 ^ state.w114;
        state.w60 = state.w60 & state.w149;
        state.w60 = state.w97 ^ state.w60;
        state.w60 = state.w60 & ~state.w2;
        state.w60 = state.w114 ^ state.w60;
        state.w114 = state.w149 & ~state.w81;
        state.w114 = state.w175 ^ state.w114;
        state.w114 = state.w114 | state.w2;
        state.w175 = state.w149 & ~state.w142;
        state.w175 = state.w19 ^ state.w175;
        state.w175 = state.w175 | state.w2;
        state.w94 = state.w149 & ~state.w94;
        state.w94 = state.w142 ^ state.w94;
        state.w94 = state.w2 & state.w94;
        state.w56 = state.w56 & state.w149;
        state.w56 = state.w40 ^ state.w56;
        // The incoming w171 was already read into w114 above, so it can now be replaced by w81 ^
        // (w149 | w171); both w114 and w94 then take up that new value.
        state.w171 = state.w149 | state.w171;
        state.w171 = state.w81 ^ state.w171;
        state.w114 = state.w171 ^ state.w114;
        state.w94 = state.w171 ^ state.w94;
        state.w102 = state.w102 ^ state.w149;
        state.w175 = state.w102 ^ state.w175;
        state.w167 = state.w149 & state.w167;
        state.w167 = state.w97 ^ state.w167;
        state.w167 = state.w167 | state.w2;
        state.w167 = state.w56 ^ state.w167;
        // w56 was read into w167 just above, so it is free to be rebuilt here as w2 | (w19 &
        // ~w149), XORed with w95 ^ (w149 & ~w97).
        state.w56 = state.w19 & ~state.w149;
        state.w56 = state.w2 | state.w56;
        state.w97 = state.w149 & ~state.w97;
        state.w97 = state.w95 ^ state.w97;
        state.w56 = state.w97 ^ state.w56;
        // w19 is XORed with w149 in place, so the w97 result uses that updated w19 rather than the
        // incoming one read for w56.
        state.w97 = state.w149 & ~state.w24;
        state.w97 = state.w72 ^ state.w97;
        state.w97 = state.w97 & ~state.w2;
        state.w19 = state.w19 ^ state.w149;
        state.w97 = state.w19 ^ state.w97;
        // w136 = (w185 ^ (w149 & w183)) ^ (w2 | (w158 ^ (w149 & ~w136))). w183, w185 and w158 are
        // read here before the next block rebuilds them from w33, w5 and w154.
        state.w136 = state.w149 & ~state.w136;
        state.w136 = state.w158 ^ state.w136;
        state.w136 = state.w2 | state.w136;
        state.w183 = state.w149 & state.w183;
        state.w183 = state.w185 ^ state.w183;
        state.w136 = state.w183 ^ state.w136;
        // w183 and w185 both start as w33 & ~w5. w185 is then taken further, while w183 keeps the
        // bare product until the w91 XOR further down.
        state.w183 = state.w33 & ~state.w5;
        state.w185 = state.w33 & ~state.w5;
        state.w185 = state.w122 ^ state.w185;
        state.w185 = state.w185 & ~state.w121;
        state.w158 = state.w154 | state.w5;
        // Three copies of w33 & ~w158 go to w19, w72 and w122. w72 XORs in w122 while it still
        // holds w154 & ~w5, so that read has to come before w122 is overwritten.
        state.w19 = state.w33 & ~state.w158;
        state.w72 = state.w33 & ~state.w158;
        state.w72 = state.w122 ^ state.w72;
        state.w122 = state.w33 & ~state.w158;
        // (w33 & ~w158) ^ w158 equals w33 | w158, so with w158 = w154 | w5 the new w122 is w33 |
        // w154 | w5.
        state.w122 = state.w158 ^ state.w122;
        state.w158 = state.w154 & state.w5;
        state.w95 = state.w5 & ~state.w154;
        state.w185 = state.w95 ^ state.w185;
        state.w185 = state.w51 | state.w185;
        state.w185 = state.w49 ^ state.w185;
        // (w33 & ~w95) ^ w95 equals w33 | w95, so w49 becomes w51 | (w144 ^ (w121 & ~(w33 |
        // w95))); the w144 here is still w33 & ~w5.
        state.w49 = state.w33 & ~state.w95;
        state.w49 = state.w95 ^ state.w49;
        state.w49 = state.w121 & ~state.w49;
        state.w49 = state.w144 ^ state.w49;
        state.w49 = state.w51 | state.w49;
        // w5 & ~w95 reduces to w5 & w154. With w5=1, w154=0 the bit of w95 is 1 and the result 0;
        // with w5=1, w154=1, w95 is 0 and the result 1.
        state.w144 = state.w5 & ~state.w95;
        state.w102 = state.w121 | state.w144;
        state.w91 = state.w144 ^ state.w91;
        state.w177 = state.w91 ^ state.w177;
        // w91 = w95 ^ (w33 & w95) = w95 & ~w33 supplies four consumers (w171, w66, w144 and w102)
        // before it is replaced by w154 ^ w5.
        state.w91 = state.w33 & state.w95;
        state.w91 = state.w95 ^ state.w91;
        state.w171 = state.w91 & state.w121;
        state.w171 = state.w144 ^ state.w171;
        state.w171 = state.w51 | state.w171;
        state.w66 = state.w91 ^ state.w66;
        state.w66 = state.w51 | state.w66;
        state.w144 = state.w121 | state.w91;
        state.w144 = state.w138 ^ state.w144;
        state.w171 = state.w144 ^ state.w171;
        state.w102 = state.w91 ^ state.w102;
        state.w102 = state.w102 & ~state.w51;
        // This w91 value is not reassigned until the method's final step, and it is read several
        // more times before then.
        state.w91 = state.w154 ^ state.w5;
        state.w100 = state.w91 ^ state.w100;
        state.w100 = state.w100 & ~state.w121;
        state.w100 = state.w122 ^ state.w100;
        state.w102 = state.w100 ^ state.w102;
        // w102 = w171 ^ (w123 & ~(w100 ^ w102)) is XORed into w135, which then drives the next
        // block together with w10, w26, w34, w105 and w2.
        state.w102 = state.w123 & ~state.w102;
        state.w102 = state.w171 ^ state.w102;
        state.w135 = state.w102 ^ state.w135;
        // w102 = w105 | (w26 & w135 & ~w34): any bit set in w105 forces the result to 1.
        state.w102 = state.w26 & state.w135;
        state.w102 = state.w102 & ~state.w34;
        state.w102 = state.w105 | state.w102;
        // w171 = w10 ^ w135 and w144 = w10 & ~w135 are the two base terms that most products in
        // this block start from.
        state.w171 = state.w10 ^ state.w135;
        state.w100 = state.w26 & state.w171;
        state.w122 = state.w171 ^ state.w26;
        state.w144 = state.w10 & ~state.w135;
        state.w138 = state.w26 & state.w144;
        state.w138 = state.w10 ^ state.w138;
        state.w81 = state.w138 | state.w34;
        state.w81 = state.w10 ^ state.w81;
        state.w81 = state.w105 | state.w81;
        state.w142 = state.w26 & state.w144;
        state.w128 = state.w34 & ~state.w142;
        state.w128 = state.w10 ^ state.w128;
        state.w52 = state.w34 & ~state.w142;
        state.w52 = state.w171 ^ state.w52;
        state.w142 = state.w34 & state.w142;
        state.w142 = state.w26 ^ state.w142;
        state.w142 = state.w142 & ~state.w105;
        state.w142 = state.w52 ^ state.w142;
        state.w52 = state.w26 & ~state.w144;
        state.w52 = state.w135 ^ state.w52;
        // (w26 & ~w135) ^ w135 equals w26 | w135, so w1 is that OR; it feeds w148 before being
        // narrowed to w1 & ~w34.
        state.w1 = state.w26 & ~state.w135;
        state.w1 = state.w135 ^ state.w1;
        state.w148 = state.w1 & ~state.w34;
        state.w148 = state.w26 ^ state.w148;
        state.w148 = state.w105 | state.w148;
        state.w1 = state.w1 & ~state.w34;
        // w175 and w94 are read one last time here. The steps after w37 absorbs the result
        // overwrite them with terms of w7 and w37.
        state.w175 = state.w135 & ~state.w175;
        state.w175 = state.w94 ^ state.w175;
        state.w37 = state.w175 ^ state.w37;
        // These derive fixed functions of w7 and w37: w175 = w7 ^ w37, w94 = w7 & w37 and w71 = w7
        // | w37. w68 = w37 & ~(w7 & w37) and w101 both equal w37 & ~w7, while w127 = (w7 | w37) &
        // ~w37 and w172 both equal w7 & ~w37; the copies are used separately later.
        state.w175 = state.w7 ^ state.w37;
        state.w94 = state.w7 & state.w37;
        state.w68 = state.w37 & ~state.w94;
        state.w101 = state.w37 & ~state.w7;
        state.w71 = state.w7 | state.w37;
        state.w127 = state.w71 & ~state.w37;
        state.w172 = state.w7 & ~state.w37;
        state.w167 = state.w135 & ~state.w167;
        state.w167 = state.w114 ^ state.w167;
        state.w89 = state.w167 ^ state.w89;
        // w167 = w34 & (w144 ^ (w26 & w135 & w10)) is combined with w144 once that word is rebuilt
        // as (w10 | w135) ^ w26, and the sum goes into w81.
        state.w167 = state.w135 & state.w10;
        state.w167 = state.w26 & state.w167;
        state.w167 = state.w144 ^ state.w167;
        state.w167 = state.w34 & state.w167;
        state.w114 = state.w10 | state.w135;
        state.w166 = state.w26 & ~state.w114;
        state.w166 = state.w144 ^ state.w166;
        state.w166 = state.w166 & ~state.w34;
        state.w144 = state.w114 ^ state.w26;
        state.w167 = state.w144 ^ state.w167;
        state.w81 = state.w167 ^ state.w81;
        state.w100 = state.w114 ^ state.w100;
        state.w100 = state.w100 | state.w34;
        state.w100 = state.w138 ^ state.w100;
        // w60 carries w136 ^ (w135 & ~w60) into w67 before both w60 and w136 are rebuilt below.
        state.w60 = state.w135 & ~state.w60;
        state.w60 = state.w136 ^ state.w60;
        state.w67 = state.w60 ^ state.w67;
        state.w60 = state.w26 & ~state.w135;
        state.w60 = state.w34 & ~state.w60;
        // The rebuilt w136 runs through masks by w34, w105 and w2 before landing in w134: w134 ^=
        // w81 ^ (w2 & ~(w100 ^ ((w10 ^ ((w171 ^ (w26 & w135)) | w34)) & ~w105))).
        state.w136 = state.w26 & state.w135;
        state.w136 = state.w171 ^ state.w136;
        state.w136 = state.w136 | state.w34;
        state.w136 = state.w10 ^ state.w136;
        state.w136 = state.w136 & ~state.w105;
        state.w136 = state.w100 ^ state.w136;
        state.w136 = state.w2 & ~state.w136;
        state.w136 = state.w81 ^ state.w136;
        state.w134 = state.w136 ^ state.w134;
        state.w97 = state.w135 & ~state.w97;
        state.w97 = state.w56 ^ state.w97;
        state.w15 = state.w97 ^ state.w15;
        // With w97 = w135 & ~w10, the term w135 & ~w97 equals w135 & w10: a bit with w135=1, w10=0
        // gives 0, and one with w135=1, w10=1 gives 1.
        state.w97 = state.w135 & ~state.w10;
        state.w56 = state.w135 & ~state.w97;
        state.w56 = state.w34 & ~state.w56;
        state.w56 = state.w105 | state.w56;
        state.w56 = state.w128 ^ state.w56;
        state.w56 = state.w2 & ~state.w56;
        // w1 = w142 ^ (w2 & (w166 ^ (w105 | (w97 ^ w1)))) is XORed into w39. w39 then joins w31,
        // w47, w89, w7 and w15 as the inputs of the next block.
        state.w1 = state.w97 ^ state.w1;
        state.w1 = state.w105 | state.w1;
        state.w1 = state.w166 ^ state.w1;
        state.w1 = state.w2 & state.w1;
        state.w1 = state.w142 ^ state.w1;
        state.w39 = state.w1 ^ state.w39;
        // w1 = w39 & w31 is read for w142, w166, w82 and w182 before it is replaced by w7 & ~w39,
        // so those reads must stay above that replacement.
        state.w1 = state.w39 & state.w31;
        state.w142 = state.w47 & state.w1;
        state.w142 = state.w39 ^ state.w142;
        state.w142 = state.w89 & ~state.w142;
        state.w166 = state.w47 & state.w1;
        state.w128 = state.w47 & ~state.w39;
        state.w128 = state.w31 ^ state.w128;
        state.w128 = state.w128 | state.w89;
        // w81 = w7 & ~(w39 & w7) reduces to w7 & ~w39: w7=1, w39=1 gives 0, and w7=1, w39=0 gives
        // 1.
        state.w136 = state.w39 & state.w7;
        state.w81 = state.w7 & ~state.w136;
        state.w186 = state.w39 ^ state.w186;
        state.w100 = state.w47 & ~state.w39;
        state.w171 = state.w39 & ~state.w7;
        // w167 = w31 ^ w39 gives the masks w47 & ~w167 and w47 & w167 used for w144, w82, w165,
        // w181 and w168.
        state.w167 = state.w31 ^ state.w39;
        state.w144 = state.w47 & ~state.w167;
        state.w144 = state.w31 ^ state.w144;
        state.w144 = state.w89 & state.w144;
        state.w144 = state.w39 ^ state.w144;
        state.w82 = state.w47 & ~state.w167;
        state.w82 = state.w1 ^ state.w82;
        state.w82 = state.w82 & ~state.w89;
        state.w181 = state.w47 & state.w167;
        state.w168 = state.w47 & state.w167;
        state.w74 = state.w167 ^ state.w74;
        state.w74 = state.w74 & ~state.w89;
        state.w165 = state.w47 & ~state.w167;
        state.w176 = state.w39 & state.w15;
        // w100 still holds w47 & ~w39 here, so XORing it with w182 = w31 | w39 yields the w100
        // that feeds w111 and w142 before w182 itself is rebuilt.
        state.w182 = state.w31 | state.w39;
        state.w100 = state.w182 ^ state.w100;
        state.w111 = state.w100 | state.w89;
        state.w111 = state.w168 ^ state.w111;
        state.w142 = state.w100 ^ state.w142;
        state.w182 = state.w47 & ~state.w182;
        state.w182 = state.w1 ^ state.w182;
        state.w74 = state.w182 ^ state.w74;
        state.w182 = state.w89 & state.w182;
        state.w1 = state.w7 & ~state.w39;
        // w100 = w31 & ~w39 feeds w181, w178 and w174. OR-ing it with w39 further down gives (w31
        // & ~w39) | w39 = w31 | w39, since the OR restores every bit the mask removed.
        state.w100 = state.w31 & ~state.w39;
        state.w181 = state.w100 ^ state.w181;
        state.w128 = state.w181 ^ state.w128;
        state.w181 = state.w100 | state.w89;
        state.w178 = state.w47 & ~state.w100;
        state.w174 = state.w100 ^ state.w174;
        state.w99 = state.w174 & ~state.w89;
        state.w99 = state.w186 ^ state.w99;
        state.w174 = state.w174 & ~state.w89;
        state.w174 = state.w31 ^ state.w174;
        state.w100 = state.w100 | state.w39;
        state.w163 = state.w47 & state.w100;
        state.w163 = state.w163 & ~state.w89;
        state.w165 = state.w100 ^ state.w165;
        state.w165 = state.w89 & state.w165;
        state.w165 = state.w168 ^ state.w165;
        state.w168 = state.w47 & state.w100;
        state.w168 = state.w100 ^ state.w168;
        state.w168 = state.w168 & ~state.w89;
        state.w168 = state.w186 ^ state.w168;
        // w100 is replaced by (w39 | w7) & ~w7, which equals w39 & ~w7, and then feeds w113 = w15
        // | w100.
        state.w186 = state.w39 | state.w7;
        state.w100 = state.w186 & ~state.w7;
        state.w113 = state.w15 | state.w100;
        // w155 = w39 & ~w31 feeds w166, w178 and w64 before it is replaced by w39 ^ w7.
        state.w155 = state.w39 & ~state.w31;
        state.w166 = state.w155 ^ state.w166;
        state.w182 = state.w166 ^ state.w182;
        state.w166 = state.w166 & ~state.w89;
        state.w166 = state.w39 ^ state.w166;
        state.w178 = state.w155 ^ state.w178;
        state.w181 = state.w178 ^ state.w181;
        state.w178 = state.w47 & state.w155;
        state.w178 = state.w167 ^ state.w178;
        state.w163 = state.w178 ^ state.w163;
        state.w64 = state.w155 ^ state.w64;
        state.w178 = state.w64 & ~state.w89;
        state.w178 = state.w155 ^ state.w178;
        state.w64 = state.w64 & ~state.w89;
        state.w64 = state.w47 ^ state.w64;
        state.w155 = state.w39 ^ state.w7;
        // w97 still holds w135 & ~w10 here, so w60 and w167 are built from that term before w97
        // becomes w114 ^ (w26 & ~w97).
        state.w167 = state.w26 & state.w97;
        state.w60 = state.w167 ^ state.w60;
        state.w60 = state.w60 & ~state.w105;
        state.w167 = state.w34 & ~state.w97;
        state.w167 = state.w122 ^ state.w167;
        state.w60 = state.w167 ^ state.w60;
        state.w56 = state.w60 ^ state.w56;
        // XORs in w33, which is never assigned in this method and so keeps the same value for
        // every read.
        state.w56 = state.w56 ^ state.w33;
        state.w97 = state.w26 & ~state.w97;
        state.w97 = state.w114 ^ state.w97;
        state.w114 = state.w34 & ~state.w97;
        state.w114 = state.w52 ^ state.w114;
        state.w148 = state.w114 ^ state.w148;
        state.w148 = state.w2 & ~state.w148;
        state.w97 = state.w34 & state.w97;
        state.w97 = state.w138 ^ state.w97;
        state.w102 = state.w97 ^ state.w102;
        state.w148 = state.w102 ^ state.w148;
        state.w45 = state.w148 ^ state.w45;
        // w148 and w102 both receive w7 & w45. w127, still w7 & ~w37, is then masked to w45 & ~(w7
        // & ~w37).
        state.w148 = state.w7 & state.w45;
        state.w102 = state.w7 & state.w45;
        state.w127 = state.w45 & ~state.w127;
        // Folds w91 (w154 ^ w5) into the w19, w183 and w44 chains. w184 and w49 accumulate these
        // before w44 is masked by w123 and XORed into w20.
        state.w19 = state.w91 ^ state.w19;
        state.w184 = state.w19 ^ state.w184;
        state.w183 = state.w91 ^ state.w183;
        state.w44 = state.w183 ^ state.w44;
        state.w49 = state.w44 ^ state.w49;
        state.w44 = state.w33 & ~state.w91;
        state.w44 = state.w154 ^ state.w44;
        state.w44 = state.w44 & ~state.w51;
        state.w44 = state.w72 ^ state.w44;
        state.w44 = state.w123 & ~state.w44;
        state.w44 = state.w49 ^ state.w44;
        state.w20 = state.w44 ^ state.w20;
        // (w4 | w20) & ~w4 equals w20 & ~w4. The four words that follow take w36 | that value; w49
        // is XORed with w4 at once, and the other three are changed separately.
        state.w44 = state.w4 | state.w20;
        state.w44 = state.w44 & ~state.w4;
        state.w49 = state.w36 | state.w44;
        state.w49 = state.w4 ^ state.w49;
        state.w72 = state.w36 | state.w44;
        state.w154 = state.w36 | state.w44;
        state.w183 = state.w36 | state.w44;
        state.w19 = state.w4 & ~state.w20;
        state.w19 = state.w19 & ~state.w36;
        state.w19 = state.w44 ^ state.w19;
        state.w19 = state.w140 & ~state.w19;
        // With w44 = w20 & w4, the w97 = w4 & ~w44 that follows reduces to w4 & ~w20; w44 is
        // switched back to w20 & ~w4 right after w138 reads w97.
        state.w44 = state.w20 & state.w4;
        state.w97 = state.w4 & ~state.w44;
        state.w138 = state.w36 | state.w97;
        state.w138 = state.w44 ^ state.w138;
        state.w44 = state.w20 & ~state.w4;
        state.w72 = state.w44 ^ state.w72;
        state.w72 = state.w140 & ~state.w72;
        state.w114 = state.w44 & ~state.w36;
        state.w114 = state.w140 & ~state.w114;
        state.w44 = state.w44 & ~state.w36;
        state.w44 = state.w97 ^ state.w44;
        state.w72 = state.w44 ^ state.w72;
        state.w114 = state.w44 ^ state.w114;
        // w97 = w20 ^ w4 is the last form of w97 in this block; its earlier w4 & ~w20 value was
        // consumed by w138 and w44.
        state.w44 = state.w140 & state.w20;
        state.w97 = state.w20 ^ state.w4;
        state.w154 = state.w97 ^ state.w154;
        state.w44 = state.w154 ^ state.w44;
        state.w154 = state.w140 & state.w97;
        state.w154 = state.w49 ^ state.w154;
        // A & w12 factor keeps a term only where w12 is 1. The w154 and w52 terms here are gated
        // by w12 before being combined with w19 and w72.
        state.w154 = state.w154 & state.w12;
        state.w49 = state.w36 | state.w97;
        state.w49 = state.w4 ^ state.w49;
        state.w19 = state.w49 ^ state.w19;
        state.w154 = state.w19 ^ state.w154;
        // w154 is split on w124: w19 takes w124 & ~w154 and must read w154 before it is narrowed
        // to w154 & ~w124. The halves never share a set bit and together cover w124 ^ w154.
        state.w19 = state.w124 & ~state.w154;
        state.w154 = state.w154 & ~state.w124;
        // w4 ^ (w36 | w97), which built w19 above, is computed again for the w52 chain and the
        // later w49 chain.
        state.w49 = state.w36 | state.w97;
        state.w49 = state.w4 ^ state.w49;
        state.w52 = state.w140 & ~state.w49;
        state.w52 = state.w183 ^ state.w52;
        state.w52 = state.w12 & state.w52;
        state.w52 = state.w72 ^ state.w52;
        state.w19 = state.w52 ^ state.w19;
        state.w63 = state.w19 ^ state.w63;
        // w63 selects in eight pairs. Where a w63 bit is 0, each result equals its partner word
        // (w166, w181, w168, w163, w74, w165, w128, w144); where it is 1, the result is the
        // partner XOR the old word or its complement.
        state.w178 = state.w63 & state.w178;
        state.w178 = state.w166 ^ state.w178;
        state.w142 = state.w63 & state.w142;
        state.w142 = state.w181 ^ state.w142;
        state.w99 = state.w63 & ~state.w99;
        state.w99 = state.w168 ^ state.w99;
        state.w174 = state.w63 & ~state.w174;
        state.w174 = state.w163 ^ state.w174;
        state.w82 = state.w63 & ~state.w82;
        state.w82 = state.w74 ^ state.w82;
        state.w111 = state.w63 & state.w111;
        state.w111 = state.w165 ^ state.w111;
        state.w182 = state.w63 & ~state.w182;
        state.w182 = state.w128 ^ state.w182;
        state.w64 = state.w63 & state.w64;
        state.w64 = state.w144 ^ state.w64;
        // w154, still the w154 & ~w124 half, is XORed with w52 and folded into w53.
        state.w154 = state.w52 ^ state.w154;
        state.w53 = state.w154 ^ state.w53;
        state.w49 = state.w140 & ~state.w49;
        state.w49 = state.w4 ^ state.w49;
        state.w49 = state.w12 & ~state.w49;
        state.w49 = state.w44 ^ state.w49;
        state.w97 = state.w140 & state.w97;
        state.w97 = state.w138 ^ state.w97;
        state.w97 = state.w12 & state.w97;
        state.w97 = state.w114 ^ state.w97;
        // The same w124 split is applied to w97: w114 reads w124 & ~w97 first, and only later is
        // w97 narrowed to w97 & ~w124.
        state.w114 = state.w124 & ~state.w97;
        state.w114 = state.w49 ^ state.w114;
        state.w11 = state.w114 ^ state.w11;
        // (w11 & ~w41) ^ w41 equals w11 | w41, and (w11 & w41) ^ w41 equals w41 & ~w11. For
        // example, w11=1, w41=1 gives 1 for the first and 0 for the second.
        state.w114 = state.w11 & ~state.w41;
        state.w114 = state.w41 ^ state.w114;
        state.w138 = state.w11 & state.w41;
        state.w44 = state.w11 & state.w41;
        state.w44 = state.w41 ^ state.w44;
        state.w154 = state.w44 & ~state.w134;
        state.w154 = state.w138 ^ state.w154;
        state.w44 = state.w44 & ~state.w134;
        state.w138 = state.w11 & ~state.w41;
        state.w97 = state.w97 & ~state.w124;
        state.w97 = state.w49 ^ state.w97;
        state.w97 = state.w97 ^ state.w123;
        // w52 = (w97 & ~w83) | w83 equals w97 | w83, the same value w144 gets directly, and w181 =
        // w83 & ~(w83 & ~w97) equals w83 & w97.
        state.w49 = state.w97 & ~state.w83;
        state.w52 = state.w49 | state.w83;
        state.w144 = state.w97 | state.w83;
        state.w128 = state.w67 | state.w144;
        state.w165 = state.w67 | state.w144;
        state.w74 = state.w97 ^ state.w83;
        state.w163 = state.w83 & state.w97;
        state.w168 = state.w83 & ~state.w97;
        state.w165 = state.w168 ^ state.w165;
        state.w181 = state.w83 & ~state.w168;
        state.w166 = state.w33 & state.w91;
        state.w166 = state.w158 ^ state.w166;
        state.w125 = state.w166 ^ state.w125;
        state.w125 = state.w125 & ~state.w51;
        state.w125 = state.w184 ^ state.w125;
        state.w125 = state.w123 & state.w125;
        state.w125 = state.w185 ^ state.w125;
        state.w132 = state.w125 ^ state.w132;
        // w125 = w0 ^ w132 is read by the w156 chain before w0 is rebuilt further down.
        state.w125 = state.w0 ^ state.w132;
        // w185 = w36 | w132 is not read again until near the end of the method, where it is
        // combined with w94, w187, w99 and w140 and folded into w23.
        state.w185 = state.w36 | state.w132;
        state.w184 = state.w132 & ~state.w48;
        state.w184 = state.w141 ^ state.w184;
        state.w184 = state.w30 | state.w184;
        state.w166 = state.w104 & ~state.w132;
        state.w166 = state.w187 ^ state.w166;
        state.w166 = state.w30 | state.w166;
        state.w156 = state.w132 & ~state.w156;
        state.w156 = state.w3 ^ state.w156;
        state.w184 = state.w156 ^ state.w184;
        state.w156 = state.w132 & state.w14;
        state.w156 = state.w18 ^ state.w156;
        state.w156 = state.w30 | state.w156;
        state.w156 = state.w125 ^ state.w156;
        state.w141 = state.w132 & ~state.w141;
        state.w141 = state.w48 ^ state.w141;
        state.w141 = state.w30 | state.w141;
        // w104 ^ (w132 & w104) equals w104 & ~w132, and w48 ^ (w48 & ~w30) equals w48 & w30, so
        // w125 ends as (w104 & ~w132 & w30) | w38.
        state.w48 = state.w132 & state.w104;
        state.w48 = state.w104 ^ state.w48;
        state.w125 = state.w48 & ~state.w30;
        state.w125 = state.w48 ^ state.w125;
        state.w125 = state.w125 | state.w38;
        // w48 is reused as w132 & ~w93 and kept for w18, w3, w158, w153 and w162 further down.
        state.w48 = state.w132 & ~state.w93;
        state.w18 = state.w108 & state.w48;
        state.w3 = state.w48 ^ state.w108;
        state.w3 = state.w3 & state.w36;
        state.w3 = state.w3 & ~state.w187;
        state.w158 = state.w48 & state.w36;
        state.w162 = state.w132 & ~state.w162;
        state.w162 = state.w137 ^ state.w162;
        state.w17 = state.w162 ^ state.w17;
        state.w125 = state.w17 ^ state.w125;
        state.w112 = state.w125 ^ state.w112;
        // Formed right after w112 absorbs the new term, so w125 = w41 ^ w112 uses the updated
        // w112.
        state.w125 = state.w41 ^ state.w112;
        state.w17 = state.w125 ^ state.w11;
        state.w17 = state.w17 | state.w134;
        // w11 & ~w125 is taken twice. w137 turns its copy into w125 | w11, by (a & ~b) ^ b = a |
        // b, and then ORs in w134.
        state.w162 = state.w11 & ~state.w125;
        state.w137 = state.w11 & ~state.w125;
        state.w137 = state.w125 ^ state.w137;
        state.w137 = state.w137 | state.w134;
        state.w19 = state.w112 & ~state.w41;
        state.w138 = state.w19 ^ state.w138;
        state.w138 = state.w134 & state.w138;
        state.w138 = state.w114 ^ state.w138;
        // With w19 = w112 & ~w41, the term w112 & ~w19 reduces to w112 & w41; a bit with w112=1,
        // w41=0 gives 0.
        state.w72 = state.w112 & ~state.w19;
        state.w72 = state.w11 & ~state.w72;
        state.w72 = state.w19 ^ state.w72;
        state.w72 = state.w72 | state.w134;
        state.w183 = state.w11 & state.w19;
        state.w183 = state.w183 & ~state.w134;
        state.w60 = state.w19 & ~state.w134;
        state.w60 = state.w11 ^ state.w60;
        state.w167 = state.w19 ^ state.w11;
        state.w122 = state.w167 | state.w134;
        state.w122 = state.w114 ^ state.w122;
        // w114 = w125 ^ (w11 & ~w19) is read by the OR into w125 before it is XORed with w134 in
        // place.
        state.w114 = state.w11 & ~state.w19;
        state.w114 = state.w125 ^ state.w114;
        state.w125 = state.w114 | state.w134;
        state.w114 = state.w114 ^ state.w134;
        state.w8 = state.w41 & ~state.w112;
        state.w162 = state.w8 ^ state.w162;
        state.w44 = state.w162 ^ state.w44;
        // w112 | (w41 & ~w112) equals w112 | w41. This w162 feeds w85, w179, w167, w160 and w19
        // before being reused.
        state.w162 = state.w112 | state.w8;
        state.w85 = state.w11 & state.w162;
        state.w85 = state.w8 ^ state.w85;
        state.w179 = state.w134 & state.w162;
        state.w179 = state.w167 ^ state.w179;
        state.w167 = state.w11 & state.w162;
        state.w167 = state.w19 ^ state.w167;
        state.w167 = state.w167 ^ state.w134;
        state.w160 = state.w11 & state.w162;
        state.w160 = state.w112 ^ state.w160;
        state.w160 = state.w160 | state.w134;
        state.w8 = state.w11 & state.w8;
        state.w8 = state.w19 ^ state.w8;
        state.w160 = state.w8 ^ state.w160;
        // w11 & w112 is formed twice because the first copy goes straight into w72; the second is
        // combined with w41 & w112 into w137.
        state.w8 = state.w11 & state.w112;
        state.w72 = state.w8 ^ state.w72;
        state.w8 = state.w11 & state.w112;
        state.w19 = state.w41 & state.w112;
        state.w8 = state.w19 ^ state.w8;
        state.w137 = state.w8 ^ state.w137;
        state.w19 = state.w19 ^ state.w11;
        state.w125 = state.w19 ^ state.w125;
        // w19 = w85 ^ ((w162 ^ (w11 & ~(w112 | w41))) & ~w134), where w162 still holds w112 | w41.
        state.w19 = state.w112 | state.w41;
        state.w19 = state.w11 & ~state.w19;
        state.w19 = state.w162 ^ state.w19;
        state.w19 = state.w19 & ~state.w134;
        state.w19 = state.w85 ^ state.w19;
        state.w96 = state.w132 & ~state.w96;
        state.w96 = state.w98 ^ state.w96;
        state.w96 = state.w96 & ~state.w30;
        // w98 was read into w96 on the previous steps, so it can become w93 ^ w132 here.
        state.w98 = state.w93 ^ state.w132;
        state.w158 = state.w98 ^ state.w158;
        state.w158 = state.w187 | state.w158;
        state.w85 = state.w108 & state.w132;
        state.w162 = state.w93 & state.w132;
        state.w85 = state.w162 ^ state.w85;
        state.w85 = state.w36 | state.w85;
        // With w162 = w93 & w132, the term w162 ^ (w108 & ~w162) equals w108 | w162; the & ~w187
        // then clears it where w187 is 1.
        state.w8 = state.w108 & ~state.w162;
        state.w8 = state.w162 ^ state.w8;
        state.w8 = state.w8 & ~state.w187;
        state.w153 = state.w108 & ~state.w162;
        state.w153 = state.w48 ^ state.w153;
        state.w153 = state.w153 & ~state.w36;
        state.w133 = state.w108 & ~state.w162;
        state.w133 = state.w132 ^ state.w133;
        state.w153 = state.w133 ^ state.w153;
        state.w3 = state.w153 ^ state.w3;
        state.w3 = state.w140 | state.w3;
        state.w153 = state.w108 & state.w162;
        state.w153 = state.w48 ^ state.w153;
        state.w153 = state.w153 & ~state.w36;
        // w132 & ~(w93 & w132) reduces to w132 & ~w93, so w133 becomes w108 & ~(w132 & ~w93).
        state.w133 = state.w132 & ~state.w162;
        state.w133 = state.w108 & ~state.w133;
        state.w150 = state.w108 & state.w162;
        state.w150 = state.w36 | state.w150;
        state.w150 = state.w98 ^ state.w150;
        state.w8 = state.w150 ^ state.w8;
        state.w3 = state.w8 ^ state.w3;
        // w117 absorbs this result and then acts as the selector for the run that follows, mixing
        // it with the w97 and w83 terms set up above.
        state.w117 = state.w3 ^ state.w117;
        state.w52 = state.w117 & state.w52;
        state.w52 = state.w168 ^ state.w52;
        state.w52 = state.w67 | state.w52;
        // (w117 & ~w168) ^ w168 equals w117 | w168, which w3 holds until it is used in w8 and w49.
        // w3 is then rebuilt as (w168 & ~w117) & ~w67.
        state.w3 = state.w117 & ~state.w168;
        state.w3 = state.w168 ^ state.w3;
        state.w8 = state.w67 | state.w3;
        state.w150 = state.w117 & ~state.w168;
        state.w98 = state.w117 & state.w168;
        state.w98 = state.w83 ^ state.w98;
        state.w72 = state.w117 & state.w72;
        state.w72 = state.w125 ^ state.w72;
        state.w125 = state.w117 & state.w97;
        state.w125 = state.w74 ^ state.w125;
        // w146 and w126 both start as w67 | w125 and are then XORed with different words, w163 and
        // w98.
        state.w146 = state.w67 | state.w125;
        state.w126 = state.w67 | state.w125;
        state.w65 = state.w117 & state.w74;
        state.w128 = state.w65 ^ state.w128;
        state.w65 = state.w117 & state.w49;
        state.w143 = state.w117 & state.w97;
        state.w143 = state.w143 & ~state.w67;
        state.w143 = state.w98 ^ state.w143;
        state.w17 = state.w117 & ~state.w17;
        state.w17 = state.w60 ^ state.w17;
        state.w17 = state.w161 & state.w17;
        state.w49 = state.w49 ^ state.w117;
        state.w49 = state.w67 | state.w49;
        state.w49 = state.w3 ^ state.w49;
        state.w3 = state.w117 & state.w168;
        state.w3 = state.w168 ^ state.w3;
        state.w3 = state.w3 & ~state.w67;
        state.w60 = state.w67 & ~state.w117;
        state.w168 = state.w117 & state.w168;
        state.w168 = state.w97 ^ state.w168;
        state.w168 = state.w67 | state.w168;
        state.w98 = state.w117 & ~state.w97;
        state.w98 = state.w83 ^ state.w98;
        state.w90 = state.w98 & state.w67;
        state.w90 = state.w125 ^ state.w90;
        state.w126 = state.w98 ^ state.w126;
        state.w163 = state.w117 & state.w163;
        state.w163 = state.w144 ^ state.w163;
        state.w146 = state.w163 ^ state.w146;
        state.w163 = state.w117 & ~state.w83;
        state.w163 = state.w97 ^ state.w163;
        state.w168 = state.w163 ^ state.w168;
        state.w160 = state.w117 & ~state.w160;
        state.w160 = state.w19 ^ state.w160;
        state.w163 = state.w117 & ~state.w97;
        state.w163 = state.w144 ^ state.w163;
        state.w183 = state.w117 & ~state.w183;
        state.w183 = state.w114 ^ state.w183;
        state.w17 = state.w183 ^ state.w17;
        state.w14 = state.w17 ^ state.w14;
        state.w17 = state.w117 & ~state.w74;
        state.w17 = state.w181 ^ state.w17;
        state.w17 = state.w67 | state.w17;
        state.w17 = state.w163 ^ state.w17;
        state.w163 = state.w117 & state.w97;
        state.w163 = state.w97 ^ state.w163;
        state.w8 = state.w163 ^ state.w8;
        state.w167 = state.w167 | state.w117;
        state.w167 = state.w19 ^ state.w167;
        state.w137 = state.w117 & ~state.w137;
        state.w137 = state.w138 ^ state.w137;
        state.w137 = state.w137 & state.w161;
        state.w137 = state.w72 ^ state.w137;
        state.w105 = state.w137 ^ state.w105;
        // w44 = (w160 ^ (w161 & ~(w154 ^ (w117 & w44)))) ^ w76. w160 is read here and then
        // replaced by the complement of the new w44.
        state.w44 = state.w117 & state.w44;
        state.w44 = state.w154 ^ state.w44;
        state.w44 = state.w161 & ~state.w44;
        state.w44 = state.w160 ^ state.w44;
        state.w44 = state.w44 ^ state.w76;
        // ~ flips every bit of w44. Neither w44 nor w160 is assigned again in this method, so they
        // still hold complementary values when transform returns; the same holds for w122 and w167,
        // w124 and w174, w64 and w82, and w86 and w178 below.
        state.w160 = ~state.w44;
        // Same pattern as w44: w122 = (w167 ^ (w161 & ~(w179 ^ (w117 & ~w122)))) ^ w36, with w36
        // read before that word is rebuilt near the end.
        state.w122 = state.w117 & ~state.w122;
        state.w122 = state.w179 ^ state.w122;
        state.w122 = state.w161 & ~state.w122;
        state.w122 = state.w167 ^ state.w122;
        state.w122 = state.w122 ^ state.w36;
        state.w167 = ~state.w122;
        state.w74 = state.w74 ^ state.w117;
        state.w52 = state.w74 ^ state.w52;
        state.w147 = state.w132 & state.w147;
        state.w147 = state.w187 ^ state.w147;
        state.w141 = state.w147 ^ state.w141;
        state.w141 = state.w38 | state.w141;
        state.w147 = state.w108 & state.w132;
        state.w147 = state.w132 ^ state.w147;
        state.w147 = state.w147 & ~state.w36;
        state.w147 = state.w93 ^ state.w147;
        state.w147 = state.w187 | state.w147;
        state.w74 = state.w108 & ~state.w132;
        state.w74 = state.w74 & ~state.w36;
        state.w0 = state.w132 & ~state.w0;
        state.w0 = state.w27 ^ state.w0;
        state.w166 = state.w0 ^ state.w166;
        state.w141 = state.w166 ^ state.w141;
        state.w51 = state.w141 ^ state.w51;
        // w141 and w166 both take w51 & ~w56. w166 is later XORed with w18 and w141 with w19, so
        // each copy needs its own word.
        state.w141 = state.w51 & ~state.w56;
        state.w166 = state.w51 & ~state.w56;
        state.w73 = state.w132 & ~state.w73;
        state.w73 = state.w104 ^ state.w73;
        state.w73 = state.w73 & ~state.w30;
        state.w130 = state.w132 & ~state.w130;
        state.w130 = state.w57 ^ state.w130;
        state.w96 = state.w130 ^ state.w96;
        state.w96 = state.w96 & ~state.w38;
        state.w96 = state.w184 ^ state.w96;
        state.w55 = state.w96 ^ state.w55;
        // w55 selects here. Each step mixes a word with w55 and folds it into w124, w64, w86 or
        // w10; w64 also takes in w187 before its complement is stored.
        state.w174 = state.w55 & ~state.w174;
        state.w174 = state.w182 ^ state.w174;
        state.w124 = state.w174 ^ state.w124;
        state.w174 = ~state.w124;
        state.w64 = state.w55 & state.w64;
        state.w64 = state.w82 ^ state.w64;
        state.w64 = state.w64 ^ state.w187;
        state.w82 = ~state.w64;
        state.w178 = state.w55 & ~state.w178;
        state.w178 = state.w111 ^ state.w178;
        state.w86 = state.w178 ^ state.w86;
        state.w178 = ~state.w86;
        state.w99 = state.w55 & state.w99;
        state.w99 = state.w142 ^ state.w99;
        state.w10 = state.w99 ^ state.w10;
        // w99 = w132 ^ w108 goes into w85 at once, and w99 is then reused as w93 | w132 for the
        // w142, w162 and w18 chains.
        state.w99 = state.w132 ^ state.w108;
        state.w85 = state.w99 ^ state.w85;
        state.w99 = state.w93 | state.w132;
        // The first step still reads w162 as w93 & w132. Each rebuilt w162 is then consumed (into
        // w18, then w158, then w147) before the next rebuild overwrites it.
        state.w142 = state.w108 & ~state.w99;
        state.w142 = state.w162 ^ state.w142;
        state.w162 = state.w108 & state.w99;
        state.w162 = state.w99 ^ state.w162;
        state.w162 = state.w36 | state.w162;
        state.w162 = state.w142 ^ state.w162;
        state.w18 = state.w99 ^ state.w18;
        state.w18 = state.w18 & ~state.w187;
        state.w18 = state.w162 ^ state.w18;
        state.w162 = state.w108 & ~state.w99;
        state.w162 = state.w93 ^ state.w162;
        state.w162 = state.w162 & ~state.w36;
        state.w162 = state.w180 ^ state.w162;
        state.w158 = state.w162 ^ state.w158;
        state.w162 = state.w108 & ~state.w99;
        state.w162 = state.w48 ^ state.w162;
        state.w162 = state.w162 & state.w36;
        state.w162 = state.w93 ^ state.w162;
        state.w147 = state.w162 ^ state.w147;
        state.w147 = state.w147 | state.w140;
        state.w147 = state.w18 ^ state.w147;
        // w5 absorbs the result and then drives a long run with w84, w56, w51 and w21 that fills
        // many words with fixed functions of those inputs.
        state.w5 = state.w147 ^ state.w5;
        state.w147 = state.w5 & ~state.w84;
        state.w18 = state.w5 & ~state.w56;
        // With w18 = w5 & ~w56, the term w5 & ~w18 reduces to w5 & w56, so w162 = w51 & ~(w5 &
        // w56).
        state.w162 = state.w5 & ~state.w18;
        state.w162 = state.w51 & ~state.w162;
        state.w166 = state.w18 ^ state.w166;
        state.w48 = state.w18 ^ state.w51;
        state.w180 = state.w51 & state.w18;
        state.w142 = state.w51 & state.w18;
        state.w111 = state.w5 & ~state.w84;
        state.w111 = state.w21 ^ state.w111;
        state.w182 = state.w5 & ~state.w21;
        // w96 is reused in quick succession: as w5 ^ w21 for w184, w130, w57, w104 and w154, as
        // w21 | w5 for w137, as w5 & ~w21 for w72 and w137, and finally as w51 & w5.
        state.w96 = state.w5 ^ state.w21;
        state.w184 = state.w84 | state.w96;
        state.w130 = state.w96 & ~state.w84;
        state.w57 = state.w84 | state.w96;
        state.w104 = state.w96 & ~state.w84;
        state.w0 = state.w51 & state.w5;
        state.w179 = state.w51 & ~state.w5;
        state.w154 = state.w84 | state.w5;
        state.w154 = state.w96 ^ state.w154;
        state.w96 = state.w21 | state.w5;
        state.w137 = state.w84 | state.w96;
        state.w96 = state.w96 & ~state.w21;
        state.w72 = state.w84 | state.w96;
        state.w137 = state.w96 ^ state.w137;
        state.w96 = state.w51 & state.w5;
        state.w138 = state.w51 & ~state.w5;
        state.w19 = state.w56 | state.w5;
        state.w163 = state.w19 ^ state.w51;
        state.w181 = state.w51 & ~state.w19;
        state.w181 = state.w56 ^ state.w181;
        state.w183 = state.w51 & ~state.w19;
        state.w141 = state.w19 ^ state.w141;
        state.w141 = state.w97 & ~state.w141;
        state.w19 = state.w51 & ~state.w5;
        state.w19 = state.w18 ^ state.w19;
        // w114 = w5 & w21 makes w21 & ~w114 equal to w21 & ~w5. w114 is read into w139 before it
        // is replaced by w56 & ~w5.
        state.w114 = state.w5 & state.w21;
        state.w144 = state.w21 & ~state.w114;
        state.w184 = state.w144 ^ state.w184;
        state.w104 = state.w144 ^ state.w104;
        state.w98 = state.w84 | state.w144;
        state.w98 = state.w144 ^ state.w98;
        state.w139 = state.w114 ^ state.w139;
        state.w114 = state.w56 & ~state.w5;
        state.w144 = state.w51 & ~state.w114;
        state.w162 = state.w114 ^ state.w162;
        state.w96 = state.w114 ^ state.w96;
        state.w142 = state.w114 ^ state.w142;
        // (w56 & ~w5) | w5 equals w56 | w5. This w125 feeds w180 and w144 before it is replaced by
        // w114 ^ (w51 & ~w114).
        state.w125 = state.w114 | state.w5;
        state.w180 = state.w125 ^ state.w180;
        state.w144 = state.w125 ^ state.w144;
        state.w144 = state.w97 & state.w144;
        state.w125 = state.w51 & ~state.w114;
        state.w125 = state.w114 ^ state.w125;
        state.w70 = state.w51 & state.w114;
        state.w70 = state.w18 ^ state.w70;
        state.w138 = state.w114 ^ state.w138;
        state.w157 = state.w114 ^ state.w51;
        state.w88 = state.w51 & state.w5;
        state.w88 = state.w56 ^ state.w88;
        // w87 = w56 ^ w5 feeds w43, w92 and w179, and is then replaced by w21 & ~w5 for w147.
        state.w87 = state.w56 ^ state.w5;
        state.w43 = state.w51 & state.w87;
        state.w43 = state.w56 ^ state.w43;
        state.w92 = state.w87 ^ state.w51;
        state.w179 = state.w87 ^ state.w179;
        state.w87 = state.w21 & ~state.w5;
        state.w147 = state.w87 ^ state.w147;
        state.w69 = state.w5 ^ state.w84;
        // w99 still holds w93 | w132, so w99 & ~w132 equals w93 & ~w132. From here w36 is
        // overwritten, after all its reads as a mask in the blocks above.
        state.w99 = state.w99 & ~state.w132;
        state.w36 = state.w36 | state.w99;
        state.w36 = state.w133 ^ state.w36;
        state.w36 = state.w36 & ~state.w187;
        state.w133 = state.w108 & ~state.w132;
        state.w133 = state.w132 ^ state.w133;
        state.w153 = state.w133 ^ state.w153;
        state.w36 = state.w153 ^ state.w36;
        state.w36 = state.w36 & ~state.w140;
        state.w36 = state.w158 ^ state.w36;
        state.w115 = state.w36 ^ state.w115;
        // w115 and w89 give three copies of w89 & ~w115 and two of w115 | w89. w89 ^ (w89 & ~w115)
        // equals w89 & w115, which w35 narrows by w112 and then uses to mask w134.
        state.w36 = state.w89 & ~state.w115;
        state.w158 = state.w89 ^ state.w115;
        state.w153 = state.w115 | state.w89;
        state.w133 = state.w89 & ~state.w115;
        state.w118 = state.w115 | state.w89;
        state.w109 = state.w89 & ~state.w115;
        state.w35 = state.w89 & ~state.w115;
        state.w35 = state.w89 ^ state.w35;
        state.w35 = state.w35 & state.w112;
        state.w35 = state.w134 & ~state.w35;
        state.w78 = state.w132 & ~state.w78;
        state.w78 = state.w27 ^ state.w78;
        state.w73 = state.w78 ^ state.w73;
        state.w73 = state.w73 | state.w38;
        state.w73 = state.w156 ^ state.w73;
        // w29 absorbs w73 and then selects in the last large block with w7, w37, w45 and w53. w71,
        // w172, w101, w94 and w175 still hold the w7 and w37 functions derived earlier.
        state.w29 = state.w73 ^ state.w29;
        state.w73 = state.w71 & ~state.w29;
        state.w73 = state.w37 ^ state.w73;
        state.w73 = state.w45 | state.w73;
        // w172 ^ (w172 & ~w29) equals w172 & w29, that is w7 & ~w37 & w29.
        state.w156 = state.w172 & ~state.w29;
        state.w156 = state.w172 ^ state.w156;
        state.w78 = state.w156 & ~state.w45;
        state.w182 = state.w182 & state.w29;
        state.w182 = state.w98 ^ state.w182;
        state.w182 = state.w37 & state.w182;
        state.w27 = state.w29 | state.w71;
        state.w27 = state.w7 ^ state.w27;
        state.w27 = state.w45 & ~state.w27;
        state.w130 = state.w29 & ~state.w130;
        state.w130 = state.w137 ^ state.w130;
        state.w137 = state.w101 & ~state.w29;
        // w37 ^ (w29 | w37) equals w29 & ~w37; a bit with w29=1, w37=1 gives 0.
        state.w151 = state.w29 | state.w37;
        state.w151 = state.w37 ^ state.w151;
        state.w78 = state.w151 ^ state.w78;
        state.w148 = state.w151 ^ state.w148;
        state.w148 = state.w53 & ~state.w148;
        state.w148 = state.w78 ^ state.w148;
        state.w151 = state.w151 & ~state.w45;
        // w78 = w29 | w7 is masked into w45 & ~w78 three times. The third copy overwrites w78
        // itself, so it has to come after the w110 and w13 copies.
        state.w78 = state.w29 | state.w7;
        state.w110 = state.w45 & ~state.w78;
        state.w110 = state.w101 ^ state.w110;
        state.w110 = state.w53 & state.w110;
        state.w13 = state.w45 & ~state.w78;
        state.w13 = state.w137 ^ state.w13;
        state.w110 = state.w13 ^ state.w110;
        state.w78 = state.w45 & ~state.w78;
        state.w78 = state.w37 ^ state.w78;
        state.w78 = state.w53 & ~state.w78;
        state.w68 = state.w29 | state.w68;
        state.w68 = state.w71 ^ state.w68;
        state.w127 = state.w68 ^ state.w127;
        state.w78 = state.w127 ^ state.w78;
        // w175 is still w7 ^ w37 here, so w127 = w7 ^ w37 ^ w29.
        state.w127 = state.w175 ^ state.w29;
        state.w151 = state.w127 ^ state.w151;
        state.w184 = state.w184 & ~state.w29;
        state.w184 = state.w98 ^ state.w184;
        state.w184 = state.w37 & ~state.w184;
        // w98 = w172 ^ (w94 & ~w29), with w94 = w7 & w37 and w172 = w7 & ~w37. w94 is then
        // narrowed the same way and masked by w45.
        state.w98 = state.w94 & ~state.w29;
        state.w98 = state.w172 ^ state.w98;
        state.w102 = state.w98 ^ state.w102;
        state.w102 = state.w53 & state.w102;
        state.w73 = state.w98 ^ state.w73;
        state.w94 = state.w94 & ~state.w29;
        state.w94 = state.w45 & ~state.w94;
        state.w94 = state.w127 ^ state.w94;
        state.w111 = state.w29 & state.w111;
        state.w111 = state.w69 ^ state.w111;
        // w69 was read into w111 just above while it held w5 ^ w84, so it can be reused as w45 |
        // w29.
        state.w69 = state.w45 | state.w29;
        state.w102 = state.w69 ^ state.w102;
        state.w57 = state.w29 | state.w57;
        state.w57 = state.w87 ^ state.w57;
        state.w57 = state.w37 & state.w57;
        state.w57 = state.w111 ^ state.w57;
        state.w87 = state.w29 & state.w87;
        state.w87 = state.w72 ^ state.w87;
        state.w87 = state.w37 & ~state.w87;
        state.w87 = state.w130 ^ state.w87;
        state.w130 = state.w172 & ~state.w29;
        state.w130 = state.w175 ^ state.w130;
        state.w130 = state.w130 & ~state.w45;
        state.w130 = state.w156 ^ state.w130;
        state.w130 = state.w53 & ~state.w130;
        state.w147 = state.w29 & state.w147;
        state.w147 = state.w154 ^ state.w147;
        state.w184 = state.w147 ^ state.w184;
        state.w104 = state.w29 & ~state.w104;
        state.w104 = state.w139 ^ state.w104;
        state.w182 = state.w104 ^ state.w182;
        state.w104 = state.w71 & ~state.w29;
        state.w104 = state.w101 ^ state.w104;
        state.w104 = state.w104 & ~state.w45;
        state.w104 = state.w127 ^ state.w104;
        state.w130 = state.w104 ^ state.w130;
        // w175 = w71 ^ (w29 | w175) reads the old w175 after its other use in w130.
        state.w175 = state.w29 | state.w175;
        state.w175 = state.w71 ^ state.w175;
        state.w27 = state.w175 ^ state.w27;
        state.w27 = state.w53 & ~state.w27;
        state.w27 = state.w151 ^ state.w27;
        state.w151 = state.w7 & ~state.w29;
        state.w151 = state.w7 ^ state.w151;
        state.w151 = state.w151 & ~state.w45;
        state.w151 = state.w29 ^ state.w151;
        state.w151 = state.w53 & state.w151;
        state.w151 = state.w73 ^ state.w151;
        // w172 is updated in place after all its other reads: w172 & ~w29 & w45 is masked by w53
        // and XORed with w94.
        state.w172 = state.w172 & ~state.w29;
        state.w172 = state.w172 & state.w45;
        state.w172 = state.w53 & ~state.w172;
        state.w172 = state.w94 ^ state.w172;
        // w94 is reused once its previous value has gone into w172, now as w93 & ~w132 masked by
        // w108.
        state.w94 = state.w93 & ~state.w132;
        state.w94 = state.w108 & state.w94;
        state.w185 = state.w94 ^ state.w185;
        state.w185 = state.w187 | state.w185;
        state.w185 = state.w99 ^ state.w185;
        state.w185 = state.w185 & ~state.w140;
        // w74 still holds w108 & ~w132 & ~w36 from the earlier w132 run, so the new w74 mixes that
        // with w94, w187 and w85.
        state.w74 = state.w94 ^ state.w74;
        state.w74 = state.w187 | state.w74;
        state.w74 = state.w85 ^ state.w74;
        // w185 collects both chains and is XORed into w23; the w185 chain started from the w36 |
        // w132 set up much earlier.
        state.w185 = state.w74 ^ state.w185;
        state.w23 = state.w185 ^ state.w23;
        // w91 still holds w154 ^ w5 as formed before those two words changed, so w91 becomes w33 &
        // ~(that XOR), keeping w33 bits only where the two agreed at that time.
        state.w91 = state.w33 & ~state.w91;
    }
}
