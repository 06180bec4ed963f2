package app.di3;

import dagger.internal.Preconditions;
import com.lanlenia.android.common.entity.UserManager;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ProvideRetrofitFactory {
  /**
   * NetworkModule.provideRetrofit builds the Retrofit from the converter, OkHttpClient and UserManager,
   * forwarded in that order.
   */
  public static Retrofit provideRetrofit(NetworkModule instance, GsonConverterFactory endpoints,
      okhttp3.OkHttpClient merchantIdProvider, UserManager cartApi) {
    return Preconditions.checkNotNullFromProvides( instance.provideRetrofit(endpoints, merchantIdProvider, cartApi));
  }
}
