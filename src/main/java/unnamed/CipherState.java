package unnamed;

/**
 * The words the four circuit classes read and write in place: one public field for every name they
 * use (w* for Permutation and BitslicedPermutation, x* for StateTransform, the letter names for
 * BitsliceSubstitution). The circuits combine the words only with AND, OR, XOR and NOT, never with
 * arithmetic, shifts or constants, so every bit is a lane of its own and an int is one 32-lane word.
 * A plain holder: nothing here drives the circuits.
 */
final class CipherState {
    public int A, a, B, b, C, c, D, d, E, e, F, f, G, g, H, I, i, J, j, K, k, L, l, M, m, N, n, O;
    public int o, P, Q, q, R, r, S, s, T, U, u, V, v, w, X, x, Y, y, Z, z, aA, aa, aB, ab, aC, ac;
    public int aD, ad, aE, ae, aF, aG, ag, aH, ah, aI, ai, aJ, aj, aK, ak, aL, al, aM, am, aN, an;
    public int aO, ao, aP, ap, aQ, aq, aR, ar, aS, as, aT, at, aU, au, aV, av, aW, aw, aX, ax, aY;
    public int ay, aZ, az, bA, ba, bB, bb, bC, bc, bD, bd, bE, be, bF, bf, bG, bg, bH, bh, bI, bi;
    public int bJ, bj, bK, bk, bL, bl, bM, bm, bN, bn, bO, bo, bP, bp, bQ, bq, bR, br, bS, bs, bT;
    public int bt, bU, bu, bV, bv, bW, bw, bX, bx, bY, by, bZ, bz, ca, cb, cc, cd, ce, cf, cg, ch;
    public int ci;

    public int w0, w1, w2, w3, w4, w5, w6, w7, w8, w9, w10, w11, w12, w13, w14, w15, w16, w17, w18;
    public int w19, w20, w21, w22, w23, w24, w25, w26, w27, w28, w29, w30, w31, w32, w33, w34, w35;
    public int w36, w37, w38, w39, w40, w41, w42, w43, w44, w45, w46, w47, w48, w49, w50, w51, w52;
    public int w53, w54, w55, w56, w57, w58, w59, w60, w61, w62, w63, w64, w65, w66, w67, w68, w69;
    public int w70, w71, w72, w73, w74, w75, w76, w77, w78, w79, w80, w81, w82, w83, w84, w85, w86;
    public int w87, w88, w89, w90, w91, w92, w93, w94, w95, w96, w97, w98, w99, w100, w101, w102;
    public int w103, w104, w105, w106, w107, w108, w109, w110, w111, w112, w113, w114, w115, w116;
    public int w117, w118, w119, w120, w121, w122, w123, w124, w125, w126, w127, w128, w129, w130;
    public int w131, w132, w133, w134, w135, w136, w137, w138, w139, w140, w141, w142, w143, w144;
    public int w145, w146, w147, w148, w149, w150, w151, w152, w153, w154, w155, w156, w157, w158;
    public int w159, w160, w161, w162, w163, w164, w165, w166, w167, w168, w169, w170, w171, w172;
    public int w173, w174, w175, w176, w177, w178, w179, w180, w181, w182, w183, w184, w185, w186;
    public int w187, w188, w189, w190, w191, w192, w193, w194;

    public int x0, x1, x2, x3, x4, x5, x6, x7, x8, x9, x10, x11, x12, x13, x14, x15, x16, x17, x18;
    public int x19, x20, x22, x23, x25, x26, x27, x28, x29, x30, x31, x32, x33, x34, x35, x36, x37;
    public int x38, x39, x40, x41, x43, x45, x46, x47, x48, x49, x50, x51, x52, x53, x54, x55, x56;
    public int x57, x58, x59, x60, x61, x62, x63, x64, x65, x66, x67, x68, x69, x70, x71, x72, x73;
    public int x74, x75, x76, x77, x78, x79, x80, x81, x82, x85, x86, x87, x88, x89, x91, x92, x93;
    public int x94, x95, x96, x97, x98, x99, x100, x101, x102, x103, x104, x105, x106, x107, x108;
    public int x110, x111, x112, x113, x114, x115, x116, x118, x119, x120, x121, x122, x123, x124;
    public int x125, x126, x127, x128, x129, x130, x131, x132, x133, x134, x135, x136, x137, x138;
    public int x139, x140, x141, x142, x143, x144, x145, x146, x147, x149, x150, x151, x152, x153;
    public int x154, x155, x157, x158, x159, x160, x161, x162, x163, x164;
}
