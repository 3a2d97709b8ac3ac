/*
 * Tests ValidadorNovedades one novelty at a time. Each test sets a single novelty flag on the
 * parsed detail line, runs the matching validator method on the Cotizante, and expects no errors.
 * The constructor loads configurations from the connection returned by Conexion.getConexion(),
 * parses one header and one detail line from fixed-width text, and wires them into the cotizante.
 */
package net.dordelix.validaciones.validador.activos;

import com.jtccia.validador.conexion.Conexion;

import java.util.ArrayList;

import net.dordelix.validaciones.estructura.LineaRegistroTipo1;
import net.dordelix.validaciones.estructura.LineaRegistroTipo2;
import net.dordelix.validaciones.estructura.TipoRegistro;
import net.dordelix.validaciones.helper.ConfiguracionesHelper;
import net.dordelix.validaciones.validador.Cotizante;
import net.dordelix.validaciones.validador.ValidadorNovedades;

import org.hamcrest.CoreMatchers;
import org.junit.Assert;
import org.junit.Ignore;
import org.junit.Test;

public class ValidadorNovedadesUnaNovedadTest {


    /**
     * Runs once per test method, so the novelty set by one test never carries over into another.
     */
    public ValidadorNovedadesUnaNovedadTest() {
        configuraciones = new ConfiguracionesHelper(Conexion.getConexion());
        configuraciones.llenarConfiguraciones();
        String cadena0 = "0110001ASDSAD                                                                                                                                                                                                  NI800111234       5E                    U                                                  14-28 2018-112018-120000000000          000100000000000101186";
        encabezado = new LineaRegistroTipo1((TipoRegistro) ConfiguracionesHelper.getMapaTiposRegistro().get(TR_ENCEBEZADO), cadena0, 1);

        String cadena1 = "0200001CE575508          6200  11001ROJA                MARTINA                       DIEGO               ANDRES                                       00SINAFP      SINEPS      CCF24 00000030001000000 0000000000000000000000000000010000000.000000000000000000000000000000000000000000000000000000000000000000000.00000000000000000000000               000000000               0000000000.00000000000000000000000000.040000000627000.005000000000000.030000000000000.005000000000000.01000000000000                  N                                                                                                                                                              001000000240          ";
        linea2 = new LineaRegistroTipo2((TipoRegistro) ConfiguracionesHelper.getMapaTiposRegistro().get(TR_DETALLE), cadena1, 2);

        // The detail list holds the same linea2 object, so a flag set on linea2 in a test is also
        // seen through the list.
        cotizante.setLineaTipoRegistro1(encabezado);
        cotizante.setLineaTipoRegistro2(linea2);
        ArrayList<LineaRegistroTipo2> lst = new ArrayList<LineaRegistroTipo2>();
        lst.add(linea2);
        cotizante.setListaRegistro2(lst);

    }

    /**
     * The validator under test. Its methods take the cotizante and record into that cotizante's
     * error list.
     */
    private ValidadorNovedades validador = new ValidadorNovedades();
    private Cotizante cotizante = new Cotizante();
    private LineaRegistroTipo1 encabezado = null;
    private LineaRegistroTipo2 linea2 = null;
    ConfiguracionesHelper configuraciones=null;
    /**
     * Map keys for the header and detail record layouts.
     */
    private static int TR_ENCEBEZADO = 1;
    private static int TR_DETALLE = 2;


    /**
     * Each test asserts a size of zero, so any error at all, from the novelty check or otherwise,
     * fails it.
     */
    @Test
    public void validarNovedadIng() throws Exception{
        // Boolean novelties such as ING, VST and VSP are set with true. The others take a
        // character code.
        linea2.setIng(true);
        validador.validarNovedadING(cotizante);
        Assert.assertThat(cotizante.getListaErrores().size(), CoreMatchers.is(0));
    }

    @Test
    public void validarNovedadRetX() throws Exception{
        // RET is tried with two codes, X here and P in the next test, each on a fresh line.
        linea2.setRet('X');
        validador.validarNovedadRET(cotizante);
        Assert.assertThat(cotizante.getListaErrores().size(), CoreMatchers.is(0));
    }

    @Test
    public void validarNovedadRetP() throws Exception{
        linea2.setRet('P');
        validador.validarNovedadRET(cotizante);
        Assert.assertThat(cotizante.getListaErrores().size(), CoreMatchers.is(0));
    }

    @Ignore
    @Test
    public void validarNovedadSLNX() throws Exception{
        // SLN is tried with the codes X and C.
        linea2.setSln('X');
        validador.validarNovedadSLN(cotizante);
        Assert.assertThat(cotizante.getListaErrores().size(), CoreMatchers.is(0));
    }

    @Ignore
    @Test
    public void validarNovedadSLNC() throws Exception{
        linea2.setSln('C');
        validador.validarNovedadSLN(cotizante);
        Assert.assertThat(cotizante.getListaErrores().size(), CoreMatchers.is(0));
    }

    /**
     * IGE, LMA and VAC follow the same pattern, each with the code X.
     */
    @Test
    public void validarNovedadIGE() throws Exception{
        linea2.setIge('X');
        validador.validarNovedadIGE(cotizante);
        Assert.assertThat(cotizante.getListaErrores().size(), CoreMatchers.is(0));
    }

    @Test
    public void validarNovedadLMA() throws Exception{
        linea2.setLma('X');
        validador.validarNovedadLMA(cotizante);
        Assert.assertThat(cotizante.getListaErrores().size(), CoreMatchers.is(0));
    }

    @Test
    public void validarNovedadVAC() throws Exception{
        linea2.setVac('X');
        validador.validarNovedadVAC(cotizante);
        Assert.assertThat(cotizante.getListaErrores().size(), CoreMatchers.is(0));
    }

    /**
     * VST and VSP are boolean flags, set to true like ING.
     */
    @Test
    public void validarNovedadVst() throws Exception{
        linea2.setVst(true);
        validador.validarNovedadVST(cotizante);
        Assert.assertThat(cotizante.getListaErrores().size(), CoreMatchers.is(0));
    }

    /**
     * Last case, for the VSP novelty.
     */
    @Test
    public void validarNovedadVsp() throws Exception{
        linea2.setVsp(true);
        validador.validarNovedadVSP(cotizante);
        Assert.assertThat(cotizante.getListaErrores().size(), CoreMatchers.is(0));
    }

}
