/* Stand-in for Baidu push's native library (libbdpush_V1_0.so), which is not served. MainActivity
   loads it, and nothing in the Java calls into it, so it is empty. */
