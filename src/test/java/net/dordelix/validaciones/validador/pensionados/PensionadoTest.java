/*
 * Exercises Pensionado's header and detail validation for pensioner planillas, asserting the exact
 * error codes it reports. The constructor loads the configuration from the database and parses a
 * sample header (record type 12) and detail (type 13). It gives the header an aportante record
 * with location, address and legal-representative data. Tests then change the file type, planilla
 * or aportante data, or build variant lines with conCampos, which rewrites named fixed-width
 * fields in place. They check those lines with codigos, which validates a line against the current
 * header and returns its error codes in order. Because the assertions compare lists, the order of
 * codes and any repeated codes matter.
 */
package net.dordelix.validaciones.validador.pensionados;

import com.jtccia.validador.conexion.Conexion;

import java.sql.Connection;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import net.dordelix.validaciones.entidad.RegistroAportante;
import net.dordelix.validaciones.estructura.EstructuraCampo;
import net.dordelix.validaciones.estructura.TipoRegistro;
import net.dordelix.validaciones.estructura.pensionado.LineaRegistroTipo1Pensionado;
import net.dordelix.validaciones.estructura.pensionado.LineaRegistroTipo2Pensionado;
import net.dordelix.validaciones.general.CodigoError;
import net.dordelix.validaciones.general.TipoArchivo;
import net.dordelix.validaciones.helper.ConfiguracionesHelper;
import net.dordelix.validaciones.to.ErrorTO;
import net.dordelix.validaciones.validador.pensionado.Pensionado;

import org.hamcrest.CoreMatchers;
import org.junit.Assert;
import org.junit.Ignore;
import org.junit.Test;

/**
 * Validates one pensioner header and detail under several file types. The tests of the sample
 * lines expect an empty error list; the tests of other planillas and pension types say what they
 * expect. Tests change the shared header or detail before validating. That only affects the
 * current test, because JUnit creates a new instance for each one.
 */
public class PensionadoTest {

    public PensionadoTest(){
        // The connection only feeds ConfiguracionesHelper; every Pensionado in these tests is
        // created without one.
        Connection conexion = Conexion.getConexion();
        /* llenamos mapa para las configuraciones */
        Map<String, String> mapaConfiguraciones = new HashMap<String, String>();
        // The INTERSSI_DB_* environment variables override the local fallbacks for URL, user and
        // password.
        String cadenaConexion = System.getenv().getOrDefault("INTERSSI_DB_URL", "jdbc:postgresql://localhost:5432/interssi");
        mapaConfiguraciones.put("url", cadenaConexion);
        mapaConfiguraciones.put("user", System.getenv().getOrDefault("INTERSSI_DB_USER", "postgres"));
        mapaConfiguraciones.put("password", System.getenv().getOrDefault("INTERSSI_DB_PASSWORD", "postgres"));
        /* obtenemos el helper de configuracion */
        ConfiguracionesHelper configuracionesHelper = new ConfiguracionesHelper(conexion, mapaConfiguraciones);
        /* llenamos las configuraciones iniciales */
        configuracionesHelper.llenarConfiguraciones();

        /* configuramos el encabezado */
        cadenaEncebezado = "0100001BOGUI SA                                                                                                                                              NI1032435958      5U                                                  2017-012017-020000000000          00000040000012000000386P";
        // The raw line is kept in cadenaEncebezado so validarEncabezadoPlanillasRyL can derive
        // variants of it with conCampos; the int id is boxed because the record-type map is keyed
        // by Integer.
        encabezado = new LineaRegistroTipo1Pensionado((TipoRegistro) ConfiguracionesHelper.getMapaTiposRegistro().get(Integer.valueOf(TR_ENCEBEZADO_PENSIONADO)), cadenaEncebezado,1);
        // Replaced by PEN_PENSION further down, which is the file type in effect when a test
        // starts.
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
        // Datos del registro que revisan los encabezados: ubicación y, en los archivos, dirección,
        // representante legal y fecha de actualización.
        registroAportante.setDepartamento(11);
        registroAportante.setMunicipio(1);
        registroAportante.setDireccion("CALLE 10 20 30");
        registroAportante.setTipoIDRep("CC");
        registroAportante.setNumeroIDRep("79000111");
        registroAportante.setPApellidoRep("PEREZ");
        registroAportante.setSApellidoRep("");
        registroAportante.setPNombreRep("JUAN");
        registroAportante.setSNombreRep("");
        // The update date is the moment the test instance is built, so it differs on every run.
        registroAportante.setFechaUltimaActualizacion(new Date());

        encabezado.setRegistroAportante(registroAportante);
        encabezado.setFormaPresentacion("U");
        encabezado.setRazonSocial("dddd");
        // Planilla P with the PEN_PENSION file type is the baseline that validar and
        // validarEncabezado expect to pass without errors.
        encabezado.setTipoPlanilla("P");
        encabezado.setTipoArchivo(TipoArchivo.PEN_PENSION);
        /* configuramos el detalle */
        cadenaDetalle = "020000004NASFSDFES           HESDFSDEZ                     DSDFDDFS            ANSDFSD                       CC37583759        14NPRIMERAPE                                         PRIMERNOM           SEGUNDONOM                    CE10203040        5 11001N        230301      EPS008            300030000012000000.160000001920000000000000001920000000000000000000000000000000000000000.120000001440000000000000.00000000000000                                                001200000                              ";
        // The raw detail stays in cadenaDetalle as the base line that conCampos rewrites in the
        // per-field tests.
        detalle = new LineaRegistroTipo2Pensionado((TipoRegistro) ConfiguracionesHelper.getMapaTiposRegistro().get(Integer.valueOf(TR_DETALLE_PENSIONADO))  , cadenaDetalle,2 );

    }

    private LineaRegistroTipo1Pensionado encabezado = null;
    private LineaRegistroTipo2Pensionado detalle = null;
    private String cadenaEncebezado;
    private String cadenaDetalle;
    /**
     * Record type ids of the pensioner header and detail in ConfiguracionesHelper's map; the field
     * ids passed to conCampos start with the same numbers, e.g. "12-18" or "13-9".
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
        pensionado.validarEncabezado(encabezado);
        for(ErrorTO errorTO:pensionado.getListaErroresEncabezado())
            System.out.println(errorTO.getError().getDescripcion());
        Assert.assertThat(pensionado.getListaErroresEncabezado().size(),CoreMatchers.is(0));
    }

    @Test
    public void validarCCF(){
        Pensionado pensionado = new Pensionado();
        // The document type is set on the already parsed detail before the file type is switched
        // to PEN_CAJAS.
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
        // Changes the aportante record that the header holds, so the header validation below sees
        // those values.
        encabezadoAdres();
        pensionado.validarEncabezado(encabezado);
        for(ErrorTO errorTO:pensionado.getListaErroresEncabezado())
            System.out.println(errorTO.getError().getDescripcion());
        Assert.assertThat(pensionado.getListaErroresEncabezado().size(),CoreMatchers.is(0));
    }

    @Test
    public void validarDetalleAdres(){
        Pensionado pensionado = new Pensionado();
        encabezadoAdres();
        pensionado.validarEncabezado(encabezado);
        pensionado.validar(encabezado, detalle);
        for(ErrorTO errorTO:pensionado.getListaErroresEncabezado())
            System.out.println(errorTO.getError().getDescripcion());
        Assert.assertThat(pensionado.getListaErroresEncabezado().size(),CoreMatchers.is(0));

    }

    /**
     * El encabezado del archivo de la ADRES lleva la clase P, el tipo de persona en blanco y la
     * naturaleza 0 del pagador.
     */
    private void encabezadoAdres(){
        encabezado.setTipoArchivo(TipoArchivo.ADRES_PENSIONADOS);
        // getRegistroAportante returns the record set in the constructor, so these setters change
        // the header's data in place.
        encabezado.getRegistroAportante().setClase('P');
        encabezado.getRegistroAportante().setTipoPersona(' ');
        encabezado.getRegistroAportante().setTipoEntidad(0);
    }

    /**
     * Planilla P sin archivo: una línea correcta del tipo de pensión 01 (no cotiza a pensión) y
     * otra del 04 (con causante, cotiza a pensión) no tienen errores; con la cotización a pensión
     * errada, y el total igual a ella, sólo COTIZACION_PENSION_4. Al 04 se le revisa el causante.
     */
    @Test
    public void validarPlanillaPorTipoDePension(){
        // Clears the PEN_PENSION file type set in the constructor; the planilla stays P.
        encabezado.setTipoArchivo(null);
        // Type 01 gets blank fields 13-11, 13-13 to 13-16 and 13-30, "00" in 13-35 and zeros in
        // 13-40, 13-41 and 13-43; conCampos pads each value to its field's width.
        String tipo01 = conCampos(TR_DETALLE_PENSIONADO, cadenaDetalle, "13-9", "01", "13-11", "", "13-13", "",
                "13-14", "", "13-15", "", "13-16", "", "13-30", "", "13-35", "00", "13-40", "0.00000",
                "13-41", "000000000", "13-43", "000000000");
        // Type 04 keeps every other field of the sample line, including a filled 13-11 and its
        // amounts.
        String tipo04 = conCampos(TR_DETALLE_PENSIONADO, cadenaDetalle, "13-9", "04");
        Assert.assertThat(codigos(tipo01), CoreMatchers.is(Collections.<CodigoError>emptyList()));
        Assert.assertThat(codigos(tipo04), CoreMatchers.is(Collections.<CodigoError>emptyList()));
        // The same amount goes into 13-41 and 13-43, so exactly one code is expected from the
        // otherwise valid type 01 line.
        Assert.assertThat(codigos(conCampos(TR_DETALLE_PENSIONADO, tipo01, "13-41", "000192000", "13-43", "000192000")),
                CoreMatchers.is(Arrays.asList(CodigoError.COTIZACION_PENSION_4)));
        // On the type 04 line both fields are replaced with 000200000.
        Assert.assertThat(codigos(conCampos(TR_DETALLE_PENSIONADO, tipo04, "13-41", "000200000", "13-43", "000200000")),
                CoreMatchers.is(Arrays.asList(CodigoError.COTIZACION_PENSION_4)));
        // Blanking 13-11 on the type 04 line must give exactly these two codes in this order; the
        // list comparison fails if either is missing or they swap.
        Assert.assertThat(codigos(conCampos(TR_DETALLE_PENSIONADO, tipo04, "13-11", "")),
                CoreMatchers.is(Arrays.asList(CodigoError.PEN_PRIMER_APELLIDO_CAUSANTE, CodigoError.NOMBRES_CARACTERES_ESPECIALES)));
    }

    /**
     * Los encabezados de las planillas R y L corren las validaciones del encabezado: con el
     * operador 99 sólo CODIGO_OPERADOR_1.
     */
    @Test
    public void validarEncabezadoPlanillasRyL(){
        for (String planilla : Arrays.asList("R", "L")) {
            // A new header is parsed for each planilla from the raw constructor header with fields
            // 12-3, 12-17 and 12-18 replaced; no file type is set on it, unlike the shared header.
            LineaRegistroTipo1Pensionado encabezadoPlanilla = new LineaRegistroTipo1Pensionado(
                    ConfiguracionesHelper.getMapaTiposRegistro().get(TR_ENCEBEZADO_PENSIONADO),
                    conCampos(TR_ENCEBEZADO_PENSIONADO, cadenaEncebezado, "12-3", "dddd", "12-17", "99", "12-18", planilla), 1);
            // Shares the constructor's aportante record rather than copying it.
            encabezadoPlanilla.setRegistroAportante(encabezado.getRegistroAportante());
            encabezadoPlanilla.setNumeroPensionadosValidos(4);
            Pensionado pensionado = new Pensionado();
            pensionado.validarEncabezado(encabezadoPlanilla);
            // The planilla letter is the assertion message, so a failure names whether R or L
            // broke.
            Assert.assertThat(planilla, pensionado.getListaErroresEncabezado().stream().map(ErrorTO::getError)
                    .collect(Collectors.toList()), CoreMatchers.is(Arrays.asList(CodigoError.CODIGO_OPERADOR_1)));
        }
    }

    /**
     * Planilla L: la línea del tipo de pensión 14 con la EPS MIN001 no tiene errores y con EPS008
     * da PEN_CODIGO_EPS_2. En la planilla P, el pensionado tipo 7 con MIN002, que salud() busca
     * entre las administradoras activas, tampoco.
     */
    @Test
    public void validarSaludPlanillaL(){
        // Both planilla cases in this test run with no file type on the header.
        encabezado.setTipoArchivo(null);
        encabezado.setTipoPlanilla("L");
        Assert.assertThat(codigos(conCampos(TR_DETALLE_PENSIONADO, cadenaDetalle, "13-32", "MIN001")),
                CoreMatchers.is(Collections.<CodigoError>emptyList()));
        // The sample line as parsed, without conCampos, is the EPS008 case.
        Assert.assertThat(codigos(cadenaDetalle), CoreMatchers.is(Arrays.asList(CodigoError.PEN_CODIGO_EPS_2)));
        // codigos reads the shared header at call time, so this switch applies to the next call.
        encabezado.setTipoPlanilla("P");
        Assert.assertThat(codigos(conCampos(TR_DETALLE_PENSIONADO, cadenaDetalle, "13-17", "7", "13-32", "MIN002")),
                CoreMatchers.is(Collections.<CodigoError>emptyList()));
    }

    /** Los códigos de error de validar la línea con el encabezado del constructor. */
    private List<CodigoError> codigos(String linea){
        // A fresh Pensionado for each call keeps errors from earlier calls out of the result.
        Pensionado pensionado = new Pensionado();
        // The line is parsed anew each time, so changes made to the detail field do not reach this
        // validation.
        pensionado.validar(encabezado, new LineaRegistroTipo2Pensionado(
                ConfiguracionesHelper.getMapaTiposRegistro().get(TR_DETALLE_PENSIONADO), linea, 2));
        // Mapping keeps Pensionado's error order, which the list assertions rely on.
        return pensionado.getListaErrores().stream().map(ErrorTO::getError).collect(Collectors.toList());
    }

    /** La línea con cada campo (id, valor) reemplazado; el valor se completa con espacios a la derecha. */
    private static String conCampos(int tipoRegistro, String linea, String... camposYValores){
        TipoRegistro registro = ConfiguracionesHelper.getMapaTiposRegistro().get(tipoRegistro);
        // Arguments come in (id, value) pairs: an odd count makes the last camposYValores[i + 1]
        // throw ArrayIndexOutOfBoundsException, and an id missing from the structure map leaves
        // campo null.
        for (int i = 0; i < camposYValores.length; i += 2) {
            EstructuraCampo campo = registro.getMapEstructura().get(camposYValores[i]);
            // posInicial is the zero-based start and posFinal the exclusive end, so for a field
            // spanning 10 to 14 the value "01" becomes "01  " and the line keeps its length.
            // Values must fit the width: String.format pads but does not cut, and a longer value
            // would shift every later field.
            linea = linea.substring(0, campo.getPosInicial())
                    + String.format("%-" + (campo.getPosFinal() - campo.getPosInicial()) + "s", camposYValores[i + 1])
                    + linea.substring(campo.getPosFinal());
        }
        // Replacements apply in argument order, each on the previous result, so a repeated id ends
        // with its last value.
        return linea;
    }

    /**
     * Prints whether "AFUDES" matches the letters-and-spaces pattern as a whole; matches()
     * requires the full string to match, unlike find().
     */
    public static void main(String[] srg){
        Pattern p = Pattern.compile("[A-Za-z ]+");
        Matcher m = p.matcher("AFUDES");
        System.out.println(m.matches());
    }

}
