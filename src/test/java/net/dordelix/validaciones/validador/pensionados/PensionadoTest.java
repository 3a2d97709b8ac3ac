package net.dordelix.validaciones.validador.pensionados;

import com.jtccia.validador.conexion.Conexion;

import java.sql.Connection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.dordelix.validaciones.entidad.RegistroAportante;
import net.dordelix.validaciones.estructura.TipoRegistro;
import net.dordelix.validaciones.estructura.pensionado.LineaRegistroTipo1Pensionado;
import net.dordelix.validaciones.estructura.pensionado.LineaRegistroTipo2Pensionado;
import net.dordelix.validaciones.general.TipoArchivo;
import net.dordelix.validaciones.helper.ConfiguracionesHelper;
import net.dordelix.validaciones.to.ErrorTO;
import net.dordelix.validaciones.validador.pensionado.Pensionado;

import org.hamcrest.CoreMatchers;
import org.junit.Assert;
import org.junit.Ignore;
import org.junit.Test;

/**
 * Validates one pensioner header and detail under several file types. Every test expects an empty
 * error list. Tests change the shared header or detail before validating. That only affects the
 * current test, because JUnit creates a new instance for each one.
 */
public class PensionadoTest {

    public PensionadoTest(){
        Connection conexion = Conexion.getConexion();
        /* llenamos mapa para las configuraciones */
        Map<String, String> mapaConfiguraciones = new HashMap<String, String>();
        String cadenaConexion = System.getenv().getOrDefault("INTERSSI_DB_URL", "jdbc:postgresql://localhost:5432/interssi");
        mapaConfiguraciones.put("url", cadenaConexion);
        mapaConfiguraciones.put("user", System.getenv().getOrDefault("INTERSSI_DB_USER", "postgres"));
        mapaConfiguraciones.put("password", System.getenv().getOrDefault("INTERSSI_DB_PASSWORD", "postgres"));
        /* obtenemos el helper de configuracion */
        ConfiguracionesHelper configuracionesHelper = new ConfiguracionesHelper(conexion, mapaConfiguraciones);
        /* llenamos las configuraciones iniciales */
        configuracionesHelper.llenarConfiguraciones();

        /* configuramos el encabezado */
        String cadenaEncebezado = "0100001BOGUI SA                                                                                                                                              NI1032435958      5U                                                  2017-012017-020000000000          00000040000012000000386P";
        // Header and detail record types are looked up with Integer keys, 12 and 13. The lookup
        // comes after llenarConfiguraciones so the map is already filled.
        encabezado = new LineaRegistroTipo1Pensionado((TipoRegistro) ConfiguracionesHelper.getMapaTiposRegistro().get(Integer.valueOf(TR_ENCEBEZADO_PENSIONADO)), cadenaEncebezado,1);
        encabezado.setTipoArchivo(TipoArchivo.TIPO_A);
        RegistroAportante registroAportante = new RegistroAportante();
        registroAportante.setTipoAportante(3);
        registroAportante.setRazonSocial("dddd");
        registroAportante.setTipoIdentificacion("NI");
        registroAportante.setNumeroIdentificacion("1015999367");
        registroAportante.setClase('A');
        registroAportante.setTipoEntidad(1);
        registroAportante.setTipoPersona('J');
        registroAportante.setFormaPresentacion('U');
        registroAportante.setExoParafSalud("S");

        encabezado.setRegistroAportante(registroAportante);
        encabezado.setFormaPresentacion("U");
        encabezado.setRazonSocial("dddd");
        encabezado.setTipoPlanilla("P");
        // This replaces the TIPO_A set above as the default type for validar. Most tests set their
        // own type before validating.
        encabezado.setTipoArchivo(TipoArchivo.PEN_PENSION);
        /* configuramos el detalle */
        String cadenaDetalle = "020000004NASFSDFES           HESDFSDEZ                     DSDFDDFS            ANSDFSD                       CC37583759        14NPRIMERAPE                                         PRIMERNOM           SEGUNDONOM                    CE10203040        5 11001N        230301      EPS008            300030000012000000.160000001920000000000000001920000000000000000000000000000000000000000.120000001440000000000000.00000000000000                                                001200000                              ";
        detalle = new LineaRegistroTipo2Pensionado((TipoRegistro) ConfiguracionesHelper.getMapaTiposRegistro().get(Integer.valueOf(TR_DETALLE_PENSIONADO))  , cadenaDetalle,2 );

    }

    /**
     * Field initializers run before the constructor body, so these nulls never overwrite the
     * parsed lines.
     */
    private LineaRegistroTipo1Pensionado encabezado = null;
    private LineaRegistroTipo2Pensionado detalle = null;
    /**
     * Static fields are set when the class loads, so they already hold 12 and 13 when the
     * constructor reads them.
     */
    private static int TR_ENCEBEZADO_PENSIONADO = 12;
    private static int TR_DETALLE_PENSIONADO = 13;

    @Test
    public void validar(){
        Pensionado pensionado = new Pensionado();
        pensionado.validar(encabezado, detalle);
        for(ErrorTO errorTO:pensionado.getListaErrores())
            System.out.println(errorTO.getError().getDescripcion());
        Assert.assertThat(pensionado.getListaErrores().size(),CoreMatchers.is(0));
    }

    @Test @Ignore
    public void validarFSP(){
        Pensionado pensionado = new Pensionado();
        encabezado.setTipoArchivo(TipoArchivo.PEN_FSP);
        pensionado.validar(encabezado, detalle);
        for(ErrorTO errorTO:pensionado.getListaErrores())
            System.out.println(errorTO.getError().getDescripcion());
        Assert.assertThat(pensionado.getListaErrores().size(),CoreMatchers.is(0));
    }

    @Test
    public void validarEncabezado(){
        Pensionado pensionado = new Pensionado();
        // Only this test sets the registrant's update date. The other tests leave it unset.
        encabezado.getRegistroAportante().setFechaUltimaActualizacion(new Date());
        pensionado.validarEncabezado(encabezado);
        for(ErrorTO errorTO:pensionado.getListaErroresEncabezado())
            System.out.println(errorTO.getError().getDescripcion());
        Assert.assertThat(pensionado.getListaErroresEncabezado().size(),CoreMatchers.is(0));
    }

    @Test
    public void validarCCF(){
        Pensionado pensionado = new Pensionado();
        detalle.setTipoDocumento("CC");
        encabezado.setTipoArchivo(TipoArchivo.PEN_CAJAS);
        pensionado.validar(encabezado, detalle);
        for(ErrorTO errorTO:pensionado.getListaErrores())
            System.out.println(errorTO.getError().getDescripcion());
        Assert.assertThat(pensionado.getListaErrores().size(),CoreMatchers.is(0));
    }

    @Test
    public void validarAdress(){
        Pensionado pensionado = new Pensionado();
        encabezado.setTipoArchivo(TipoArchivo.ADRES_PENSIONADOS);
        pensionado.validar(encabezado, detalle);
        for(ErrorTO errorTO:pensionado.getListaErrores())
            System.out.println(errorTO.getError().getDescripcion());
        Assert.assertThat(pensionado.getListaErrores().size(),CoreMatchers.is(0));
    }

    @Test
    public void validarEncabezadoAdres(){
        Pensionado pensionado = new Pensionado();
        encabezado.setTipoArchivo(TipoArchivo.ADRES_PENSIONADOS);
        pensionado.validarEncabezado(encabezado);
        for(ErrorTO errorTO:pensionado.getListaErroresEncabezado())
            System.out.println(errorTO.getError().getDescripcion());
        Assert.assertThat(pensionado.getListaErroresEncabezado().size(),CoreMatchers.is(0));
    }

    @Test
    public void validarDetalleAdres(){
        Pensionado pensionado = new Pensionado();
        encabezado.setTipoArchivo(TipoArchivo.ADRES_PENSIONADOS);
        // Header validation runs before detail validation on the same instance. The assertion
        // reads only the header error list.
        pensionado.validarEncabezado(encabezado);
        pensionado.validar(encabezado, detalle);
        for(ErrorTO errorTO:pensionado.getListaErroresEncabezado())
            System.out.println(errorTO.getError().getDescripcion());
        Assert.assertThat(pensionado.getListaErroresEncabezado().size(),CoreMatchers.is(0));

    }

    /**
     * Prints true because matches() needs the whole input to be A-Z, a-z or spaces. A digit or an
     * accented letter such as Ñ would make it print false.
     */
    public static void main(String[] srg){
        Pattern p = Pattern.compile("[A-Za-z ]+");
        Matcher m = p.matcher("AFUDES");
        System.out.println(m.matches());
    }

}
